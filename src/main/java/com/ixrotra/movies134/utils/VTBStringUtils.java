/*
 * Small helpers for size text, the refused-permission message, removing an image and the shutter
 * sound.
 */
package com.ixrotra.movies134.utils;

import android.content.Context;
import android.media.MediaActionSound;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import naifei.yscjvtb.flyuip.R;

public class VTBStringUtils {
    /** A size for display, in the largest fitting unit: 1536 gives "1.50KB". */
    public static String bytes2kb(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, 2);
    }

    /** Shown when a needed permission was refused. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.app_name) + "需要存储权限才能使用此功能,请在系统设置中开启";
    }

    /** Removes an image from the media store and from storage. */
    public static void deleteImage(Context context, String path) {
        // The media row is matched by its DATA column equal to the path, and then the file itself
        // is deleted; a path with no row deletes no row but still removes the file.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
        FileUtils.delete(path);
    }

    /** Plays the shutter sound once a picture is saved. */
    public static void playerScanWav(Context context) {
        // Each call makes a new MediaActionSound and plays the shutter click.
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
    }
}
