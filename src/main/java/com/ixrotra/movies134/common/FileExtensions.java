/*
 * Each entry is lowercase with no leading dot, for example "mp3" rather than ".mp3", so a name
 * like a.MP3 matches only under a case-insensitive comparison.
 */
package com.ixrotra.movies134.common;

/** The file extensions that the tools tab and the managers look for. */
public class FileExtensions {
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "m4a", "ogg", "aac", "flac", "amr", "wma"};
    public static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar", "7z", "tar", "gz"};
    public static final String[] DOCUMENT_EXTENSIONS = {"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};
}
