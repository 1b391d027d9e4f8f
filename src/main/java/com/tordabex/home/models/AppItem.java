/*
 * Builds a list row for an app already added to the engine, loading icon and label from the
 * package's application info through the host package manager.
 */
package com.tordabex.home.models;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.app.remote.RemotePackage;

/**
 * An app added to the engine, with the icon and label of its APK.
 */
public class AppItem implements AppListItem {
    public String packageName;
    public Drawable icon;
    public CharSequence label;

    public AppItem(Context context, RemotePackage remotePackage) {
        packageName = remotePackage.packageName;
        PackageManager pm = context.getPackageManager();
        // The icon and label come from this info; when it is null the row still gets a label.
        ApplicationInfo info = remotePackage.getApplicationInfo(0);
        if (info != null) {
            icon = info.loadIcon(pm);
            label = info.loadLabel(pm);
        } else {
            // The icon stays null here, so views showing it must handle a missing drawable.
            label = remotePackage.name;
        }
    }
}
