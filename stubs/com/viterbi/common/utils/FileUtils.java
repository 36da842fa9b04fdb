/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the app's
 * save folders under DCIM, and adding a saved file to the media store.
 */
package com.viterbi.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {
    public static File getSaveDir(Context context, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        dir.mkdirs();
        return dir;
    }

    /** Adds a saved video (.mp4) or picture to the media store, so that galleries list it. */
    public static Uri addToMediaStore(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        return context.getContentResolver().insert(path.endsWith(".mp4")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
