/*
 * Stand-in for com.kathline.library, a file-query library that no registry serves: opens a file
 * with the app that the system picks, through the app's FileProvider.
 */
package com.kathline.library.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

public class ZFileUtil {
    public static void openFile(String filePath, View view) {
        Context context = view.getContext();
        Intent open = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider",
                        new File(filePath)), URLConnection.guessContentTypeFromName(filePath))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(open, null));
    }
}
