/*
 * A Room row for one album item: its file location, kind and visibility are stored, while the
 * selection flag lives only in memory. The class is Serializable, so a whole item can be put in an
 * Intent extra.
 */
package com.ixrotra.movies134.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A photo or video placed in the public or private album. */
@Entity
public class AlbumEntity implements Serializable {
    /**
     * A boxed Long, so a new item can hold null and Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String url;
    /** 0 photo, 1 video. */
    private int type;
    /** 1 public, 0 private. */
    private int visibility;
    /** Selection on the album page only; not stored. */
    @Ignore
    private boolean se;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * Room skips se, so every item read from the database starts unselected until the album page
     * sets it.
     */
    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
