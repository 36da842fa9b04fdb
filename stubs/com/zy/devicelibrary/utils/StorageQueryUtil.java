/*
 * Stand-in for com.zy.devicelibrary, a device-information library that no registry serves: reads
 * the total and available bytes of the data partition from StatFs.
 */
package com.zy.devicelibrary.utils;

import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary.data.StorageData;

public class StorageQueryUtil {
    public static StorageData queryWithStorageManager(StorageData data) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        data.memory_card_size = stat.getTotalBytes();
        data.internal_storage_usable = stat.getAvailableBytes();
        return data;
    }
}
