/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: debug logs.
 */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
