/*
 * Builds a second-resolution timestamp for file names.
 */
package com.ixrotra.movies134.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    /** The current time as yyyyMMddHHmmss, used to name saved files. */
    public static String getNowDate() {
        // Locale.US keeps the digits ASCII under any device locale.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
