/*
 * Immutable row for the installed-app list; the size arrives already formatted as text, so no
 * number is kept.
 */
package sk.landetia.martin.apkanalyzer.model.list;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the app list: its label, package name, icon and formatted APK size.
 */
public final class AppListData {
    private final String name;
    private final String packageName;
    private final Drawable icon;
    /**
     * Already formatted for display; it cannot be sorted or compared as a number.
     */
    private final String size;

    public AppListData(String name, String packageName, Drawable icon, String size) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }
}
