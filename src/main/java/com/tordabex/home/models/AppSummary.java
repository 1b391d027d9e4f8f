/*
 * Mutable holder for one picker entry; all fields are public and start empty until the code that
 * fills it sets them.
 */
package com.tordabex.home.models;

import android.graphics.drawable.Drawable;

/**
 * An app the picker lists: installed on the device or found in an APK file.
 */
public class AppSummary {
    public String packageName;
    public CharSequence label;
    public Drawable icon;
    public String path;
    public boolean isSystem;
    public boolean isHidden;
}
