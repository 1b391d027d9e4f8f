/*
 * Names the package the detail screen shows. Each factory sets one field and leaves the other
 * null, and the other code tells the two cases apart by which field is null. Being Serializable
 * lets the request travel in fragment arguments.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import java.io.Serializable;

/**
 * Which package the detail screen shows: an installed one by name, or an APK file by path.
 */
public final class AppDetailRequest implements Serializable {
    private final String packageName;
    private final String apkPath;

    /**
     * Private, so the two factories are the only way to build a request.
     */
    private AppDetailRequest(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    public static AppDetailRequest forPackage(String packageName) {
        return new AppDetailRequest(packageName, null);
    }

    public static AppDetailRequest forApk(String apkPath) {
        return new AppDetailRequest(null, apkPath);
    }

    /**
     * Null for an APK file.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Null for an installed package.
     */
    public String getApkPath() {
        return apkPath;
    }
}
