/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: one audio
 * file of the audio manager.
 */
package com.viterbi.common.entity;

public class AudioInfo {
    private long modified;
    private long id;
    private String path;
    private String name;
    private String duration;
    private String artist;
    private long size;
    private String suffix;
    private boolean selected;

    /** Sets when the file was last modified. */
    public void setModified(long modified) {
        this.modified = modified;
    }

    /** Sets the media store id. */
    public void setId(long id) {
        this.id = id;
    }

    /** Sets the file's path. */
    public void setPath(String path) {
        this.path = path;
    }

    /** Returns the file's path. */
    public String getPath() {
        return path;
    }

    /** Sets the name shown. */
    public void setName(String name) {
        this.name = name;
    }

    /** Sets the duration shown, as mm:ss. */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /** Sets the artist. */
    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** Sets the size in bytes. */
    public void setSize(long size) {
        this.size = size;
    }

    /** Sets the file's extension. */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /** Sets whether the item is selected. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Returns whether the item is selected. */
    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getDuration() {
        return duration;
    }
}
