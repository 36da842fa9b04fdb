/*
 * Stand-in for Android's media provider (authority "media"), which Robolectric lacks: it answers
 * MediaStore queries for images, video and audio from the files under external storage, deletes
 * matching files and accepts (and announces) files that exist there. Runs and tests register it;
 * the app does not.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final List<String> COLUMNS = Arrays.asList("_id", "_data", "_size", "title", "title_key",
            "artist", "duration", "mime_type", "date_added", "datetaken");
    private static final Map<String, String> MIME = new HashMap<>();

    static {
        String[] types = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska",
                "webm", "video/webm", "mp3", "audio/mpeg", "wav", "audio/x-wav", "m4a", "audio/mp4",
                "ogg", "audio/ogg", "aac", "audio/aac", "flac", "audio/flac"};
        for (int i = 0; i < types.length; i += 2) {
            MIME.put(types[i], types[i + 1]);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = rows(uri, selection, selectionArgs);
        if (sortOrder != null) {
            int column = COLUMNS.indexOf(sortOrder.split(" ")[0]);
            if (column >= 0) {
                rows.sort(Comparator.comparing(row -> (Comparable) row[column]));
                if (sortOrder.toUpperCase(Locale.US).endsWith("DESC")) {
                    Collections.reverse(rows);
                }
            }
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS.toArray(new String[0]));
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (Object[] row : rows(uri, selection, selectionArgs)) {
            if (new File((String) row[1]).delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString("_data");
        if (path == null || !matches(uri, new File(path))) {
            return null;
        }
        Uri added = ContentUris.withAppendedId(uri, id(path));
        getContext().getContentResolver().notifyChange(added, null);
        return added;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static long id(String path) {
        return path.hashCode() & 0xffffffffL;
    }

    private static String mime(File file) {
        String name = file.getName();
        return MIME.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }

    /** Whether the file is of the uri's kind (images, video or audio) and under external storage. */
    private static boolean matches(Uri uri, File file) {
        String kind = uri.getPathSegments().get(1);
        String mime = mime(file);
        return file.isFile() && mime != null && kind.startsWith(mime.substring(0, mime.indexOf('/')))
                && file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    private static List<Object[]> rows(Uri uri, String selection, String[] selectionArgs) {
        List<Object[]> rows = new ArrayList<>();
        List<File> pending = new ArrayList<>(Collections.singletonList(Environment.getExternalStorageDirectory()));
        String last = uri.getLastPathSegment();
        while (!pending.isEmpty()) {
            File file = pending.remove(pending.size() - 1);
            File[] children = file.listFiles();
            if (children != null) {
                pending.addAll(Arrays.asList(children));
            } else if (matches(uri, file)) {
                String name = file.getName();
                String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                Object[] row = {id(file.getAbsolutePath()), file.getAbsolutePath(), file.length(), title,
                        title.toLowerCase(Locale.US), null, 0L, mime(file), file.lastModified() / 1000,
                        file.lastModified()};
                if ((!last.matches("\\d+") || last.equals(String.valueOf(row[0])))
                        && selected(row, selection, selectionArgs)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Selections are "column=?" terms joined by "or", each compared with its argument. */
    private static boolean selected(Object[] row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        String[] terms = selection.split("(?i)\\s+or\\s+");
        for (int i = 0; i < terms.length; i++) {
            int column = COLUMNS.indexOf(terms[i].replace("=?", "").trim());
            if (column >= 0 && String.valueOf(row[column]).equals(args[i])) {
                return true;
            }
        }
        return false;
    }
}
