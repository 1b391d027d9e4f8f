package sk.landetia.martin.apkanalyzer.model.list;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the app list. a(), b() and c() are the package name, icon and formatted
 * APK size the list row binds.
 */
public final class AppListData {
    private final String name;
    private final String packageName;
    private final Drawable icon;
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

    public String a() {
        return packageName;
    }

    public Drawable b() {
        return icon;
    }

    public String c() {
        return size;
    }
}
