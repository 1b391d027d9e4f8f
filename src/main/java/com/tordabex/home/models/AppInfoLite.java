/*
 * Plain holder for an app the engine should add, carrying its package name, APK path and two
 * flags; every field is public and mutable, so the launcher reads exactly what the caller stored.
 */
package com.tordabex.home.models;

/**
 * An app to add to the engine: its package and the APK to add it from.
 */
public class AppInfoLite {
    public String packageName;
    public String path;
    public boolean isSystem;
    public boolean isHidden;

    public AppInfoLite(String packageName, String path, boolean isSystem, boolean isHidden) {
        this.packageName = packageName;
        this.path = path;
        this.isSystem = isSystem;
        this.isHidden = isHidden;
    }
}
