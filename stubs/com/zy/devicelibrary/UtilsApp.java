/*
 * Stand-in for com.zy.devicelibrary, a device-information library that no registry serves: keeps
 * the application that its queries read from.
 */
package com.zy.devicelibrary;

import android.app.Application;

public class UtilsApp {
    public static Application app;

    public static void init(Application application) {
        app = application;
    }
}
