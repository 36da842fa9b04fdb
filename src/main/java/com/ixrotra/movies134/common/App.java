/*
 * Application subclass that initialises the shared utility library when the process starts and
 * holds app-wide static strings.
 */
package com.ixrotra.movies134.common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    /** The terms and privacy pages ship with the app as assets. */
    public static String termsUrl = "file:///android_asset/terms.html";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static String channel = "official";

    @Override
    public void onCreate() {
        // The framework's own setup runs before the helpers receive this context.
        super.onCreate();
        // The static toast, preference and file helpers work on this application context.
        Utils.init(this);
    }
}
