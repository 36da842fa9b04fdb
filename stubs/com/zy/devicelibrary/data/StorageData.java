/*
 * Stand-in for com.zy.devicelibrary, a device-information library that no registry serves: the
 * sizes of the device's storage, in bytes.
 */
package com.zy.devicelibrary.data;

public class StorageData {
    public long memory_card_size;
    public long internal_storage_usable;
}
