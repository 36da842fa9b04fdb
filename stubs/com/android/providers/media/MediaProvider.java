/*
 * Stand-in for Android's media provider (authority "media"), which Robolectric lacks. Like the real
 * one, it keeps a table of the media files on the device (external storage and the public folders),
 * rescanned before each call: a file keeps its id while it exists, and its duration, artist and size
 * are read from the file. SQLite runs each query's projection, selection, arguments, sort, limit and
 * offset. Deleting removes the files; inserting accepts a file that exists there. Runs and tests
 * register it; the app does not.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaProvider extends ContentProvider {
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

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives in an in-memory database, so each process rebuilds it from the scan,
        // unlike Android's MediaProvider, which keeps its databases on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _size INTEGER,"
                + " _display_name TEXT, title TEXT, title_key TEXT, artist TEXT, duration INTEGER, mime_type TEXT,"
                + " media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER,"
                + " orientation INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    /** The picker pages through its queries with a limit and an offset in the arguments. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle given = args == null ? Bundle.EMPTY : args;
        return select(uri, projection, given.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                given.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                given.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
                given.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    private synchronized Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                       String sortOrder, String limit) {
        scan();
        List<String> args = new ArrayList<>();
        Cursor cursor = db.query("files", projection, where(uri, selection, selectionArgs, args),
                args.toArray(new String[0]), null, null, sortOrder, limit);
        cursor.getCount();
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] values = args.toArray(new String[0]);
        int deleted = 0;
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where, values, null, null, null)) {
            while (cursor.moveToNext()) {
                if (new File(cursor.getString(0)).delete()) {
                    deleted++;
                }
            }
        }
        db.delete("files", where, values);
        return deleted;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        scan();
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) {
            return null;
        }
        // This stub only returns the uri of a row the scan already made for an existing file, and
        // gives null otherwise; no row is built from the given values, unlike Android's
        // MediaProvider, which creates a new entry from them.
        List<String> args = new ArrayList<>();
        try (Cursor cursor = db.query("files", new String[]{"_id"}, where(uri, "_data=?", new String[]{path}, args),
                args.toArray(new String[0]), null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Uri added = ContentUris.withAppendedId(uri, cursor.getLong(0));
            getContext().getContentResolver().notifyChange(added, null);
            return added;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // In this stub an update changes nothing and always reports 0 rows, unlike Android's
        // MediaProvider, which writes the given values into the matching rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives null for every uri, unlike Android's MediaProvider, which answers with a
        // directory type for a collection or the item's MIME type.
        return null;
    }

    /** The uri's kind (images, video, audio or any file) and id, then the caller's selection. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> terms = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        int type = segments.size() > 1 ? Arrays.asList("", "images", "audio", "video").indexOf(segments.get(1)) : -1;
        if (type > 0) {
            terms.add("media_type=?");
            args.add(String.valueOf(type));
        }
        if (uri.getLastPathSegment().matches("\\d+")) {
            terms.add("_id=?");
            args.add(uri.getLastPathSegment());
        }
        if (selection != null && !selection.isEmpty()) {
            terms.add("(" + selection + ")");
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return terms.isEmpty() ? null : String.join(" AND ", terms);
    }

    /** Brings the table up to date with the media files on the device. */
    private void scan() {
        Set<String> seen = new HashSet<>();
        Deque<File> pending = new ArrayDeque<>(Arrays.asList(Environment.getExternalStorageDirectory(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile()));
        while (!pending.isEmpty()) {
            File file = pending.pop();
            File[] children = file.listFiles();
            if (children != null) {
                pending.addAll(Arrays.asList(children));
            } else if (mime(file) != null && seen.add(file.getAbsolutePath())) {
                index(file);
            }
        }
        List<String> gone = new ArrayList<>();
        try (Cursor cursor = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                if (!seen.contains(cursor.getString(0))) {
                    gone.add(cursor.getString(0));
                }
            }
        }
        for (String path : gone) {
            db.delete("files", "_data=?", new String[]{path});
        }
    }

    /** Adds a file, or reads it again when its size or time changed. */
    private void index(File file) {
        String path = file.getAbsolutePath();
        try (Cursor cursor = db.query("files", new String[]{"_id"}, "_data=? AND _size=? AND date_modified=?",
                new String[]{path, String.valueOf(file.length()), String.valueOf(file.lastModified() / 1000)},
                null, null, null)) {
            if (cursor.moveToFirst()) {
                return;
            }
        }
        String mime = mime(file);
        String name = file.getName();
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        File folder = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_size", file.length());
        values.put("_display_name", name);
        values.put("title", title);
        values.put("title_key", title.toLowerCase(Locale.US));
        values.put("mime_type", mime);
        values.put("media_type", mime.startsWith("image") ? 1 : mime.startsWith("audio") ? 2 : 3);
        values.put("bucket_id", folder.getAbsolutePath().toLowerCase(Locale.US).hashCode());
        values.put("bucket_display_name", folder.getName());
        values.put("orientation", 0);
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        if (mime.startsWith("image")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            values.put("width", Math.max(bounds.outWidth, 0));
            values.put("height", Math.max(bounds.outHeight, 0));
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                values.put("duration", number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                values.put("artist", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                values.put("width", number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                values.put("height", number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            } catch (RuntimeException unreadable) {
                values.put("duration", 0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        }
        if (db.update("files", values, "_data=?", new String[]{path}) == 0) {
            db.insert("files", null, values);
        }
    }

    private static long number(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    private static String mime(File file) {
        String name = file.getName();
        // Only the extensions in the fixed MIME table count as media in this stub, so any other
        // file is skipped by the scan.
        return MIME.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }
}
