/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: shares one
 * file with other apps through the app's FileProvider.
 */
package com.viterbi.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

public class ShareUtil {
    public static void shareFile(Context context, String authority, String path) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        String type = URLConnection.guessContentTypeFromName(path);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
