/*
 * Stand-in for com.kathline.library, a file-query library that no registry serves: scans external
 * storage off the main thread for files with the given extensions and hands the list, newest
 * first, to the callback on the main thread.
 */
package com.kathline.library.query;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileQueryTask implements FileQuery {
    private final Callback callback;

    public FileQueryTask(Context context, Callback callback) {
        this.callback = callback;
    }

    public void queryByFilter(String... extensions) {
        List<String> wanted = Arrays.asList(extensions);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), wanted, found);
            found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            List<ZFileBean> beans = new ArrayList<>();
            for (File file : found) {
                beans.add(new ZFileBean(file));
            }
            main.post(() -> callback.onResult(beans));
        }).start();
    }

    private static void scan(File dir, List<String> extensions, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory()) {
                scan(child, extensions, found);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US))) {
                found.add(child);
            }
        }
    }
}
