package com.ixrotra.movies134.utils;

import com.blankj.utilcode.util.SPUtils;

/** The app's settings (the PIN among them), kept in the default preferences. */
public class SPutils {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
