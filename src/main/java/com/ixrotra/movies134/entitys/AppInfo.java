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
        return this.classname;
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

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * uid is whatever the caller assigns. getAllAppInfo sets it to a running index, not the system
     * user id.
     */
    public int uid = 0;
    public String label = "";
    public String package_name = "";
    public Bitmap icon = null;
    public String classname = "";
    /**
     * Unlike the other fields it starts as null, not as an empty string.
     */
    private String sourceDir;
}
