/*
 * Stand-in for com.kathline.library, a file-query library that no registry serves: one file that
 * a query found.
 */
package com.kathline.library.content;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final long originalSize;
    private final String thingsTime;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getAbsolutePath();
        originalSize = file.length();
        thingsTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(file.lastModified()));
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    /** When the file was last changed, as yyyy-MM-dd HH:mm. */
    public String getThingsTime() {
        return thingsTime;
    }
}
