/*
 * Reads and writes simple values in the app-private preferences file "settings", which is fetched
 * anew from the application context on every call.
 */
package com.ixrotra.movies134.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's settings (the PIN among them). */
public class SPutils {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
