package com.ixrotra.movies134.entitys;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Java serialization walks every field, and Bitmap is not Serializable, so an instance can only be
 * serialized while icon is null.
 */
public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1111111L;

    public AppInfo() {}

    public String getClassname() {
        return this.Classname;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPackage_name() {
        return this.package_name;
    }

    public String getSourceDir() {
        return this.sourceDir;
    }

    public int getUid() {
        return this.uid;
    }

    public void setClassname(String str) {
        this.Classname = str;
    }

    public void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setPackage_name(String str) {
        this.package_name = str;
    }

    public void setSourceDir(String str) {
        this.sourceDir = str;
    }

    public void setUid(int i) {
        this.uid = i;
    }

    /**
     * uid is whatever the caller assigns. getAllAppInfo sets it to a running index, not the system
     * user id.
     */
    public int uid = 0;
    public String label = "";
    public String package_name = "";
    public Bitmap icon = null;
    public String Classname = "";
    /**
     * Unlike the other fields it starts as null, not as an empty string.
     */
    private String sourceDir;
}
