/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: one audio
 * file of the audio manager. Its members keep the names that the app calls (the library ships
 * them unnamed); the getters the adapter reads are named plainly.
 */
package com.viterbi.common.Ilil;

public class Iu4e28iL {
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
    public void L丨1丨1丨I(long modified) {
        this.modified = modified;
    }

    /** Sets the media store id. */
    public void I丨iL(long id) {
        this.id = id;
    }

    /** Sets the file's path. */
    public void IL丨丨l(String path) {
        this.path = path;
    }

    /** Returns the file's path. */
    public String I丨L() {
        return path;
    }

    /** Sets the name shown. */
    public void Ll丨1(String name) {
        this.name = name;
    }

    /** Sets the duration shown, as mm:ss. */
    public void iI丨LLL1(String duration) {
        this.duration = duration;
    }

    /** Sets the artist. */
    public void l丨Li1LL(String artist) {
        this.artist = artist;
    }

    /** Sets the size in bytes. */
    public void ILL(long size) {
        this.size = size;
    }

    /** Sets the file's extension. */
    public void lIi丨I(String suffix) {
        this.suffix = suffix;
    }

    /** Sets whether the item is selected. */
    public void 丨il(boolean selected) {
        this.selected = selected;
    }

    /** Returns whether the item is selected. */
    public boolean Ilil() {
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
