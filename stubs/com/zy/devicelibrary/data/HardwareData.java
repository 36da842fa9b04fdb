/*
 * Stand-in for com.zy.devicelibrary, a device-information library that no registry serves: the
 * hardware details, of which the app reads none.
 */
package com.zy.devicelibrary.data;

public class HardwareData {
}
