/*
 * Immutable, Serializable request that ManifestFragment keeps in its arguments. Either field may
 * be null; ManifestViewModel turns each null into an empty string before reading.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

import java.io.Serializable;

/**
 * Whose manifest to show: an installed package by name, or an APK file by path.
 */
public final class ManifestRequest implements Serializable {
    private final String packageName;
    private final String apkPath;

    public ManifestRequest(String packageName, String apkPath) {
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return apkPath;
    }
}
