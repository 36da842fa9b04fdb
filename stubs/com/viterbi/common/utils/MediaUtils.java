/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: helpers for
 * audio names and durations.
 */
package com.viterbi.common.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class MediaUtils {
    /** Tidies a name for display: trimmed, without a file extension ("song.mp3 " gives "song"). */
    public static String formatName(String name) {
        return name.trim().replaceFirst("\\.[A-Za-z0-9]{1,5}$", "");
    }

    /** Formats milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Reads a media file's duration in milliseconds; 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
