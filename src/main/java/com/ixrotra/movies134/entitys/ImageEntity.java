/*
 * An unstored pairing of a file path with a selection flag; new items start unselected.
 */
package com.ixrotra.movies134.entitys;

/** A media file on the device, with its selection on the managing screen. */
public class ImageEntity {
    private String path;
    private boolean se;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
