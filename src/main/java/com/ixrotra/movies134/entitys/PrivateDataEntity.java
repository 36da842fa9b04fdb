package com.ixrotra.movies134.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class PrivateDataEntity implements Serializable {
    private int type;
    private String time;
    private String path;
    /**
     * With an int autoGenerate key, Room treats 0 as unset and assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int aa;

    public int getAa() {
        return aa;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Selection state for the list screen only. It is not stored, so it is false again after
     * reloading from the database.
     */
    @Ignore
    private boolean isSelect;


    public boolean isSelect() {
        return isSelect;
    }

    public void setAa(int aa) {
        this.aa = aa;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
