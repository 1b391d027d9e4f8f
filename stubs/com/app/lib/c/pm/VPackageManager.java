/*
 * Stand-in for the virtual-app engine's package manager (not rebuilt): the package facts of an
 * added app, read from its APK through the host.
 */
package com.app.lib.c.pm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.app.lib.client.core.AppContext;

public class VPackageManager {

    private static final VPackageManager instance = new VPackageManager();

    public static VPackageManager get() {
        return instance;
    }

    /** null when the package is not added for the user. */
    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        if (!AppContext.get().isAppInstalledAsUser(userId, packageName)) {
            return null;
        }
        String apkPath = AppContext.get().getApkPath(packageName);
        PackageInfo info = AppContext.get().getContext().getPackageManager().getPackageArchiveInfo(apkPath, flags);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
        }
        return info;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags, int userId) {
        PackageInfo info = getPackageInfo(packageName, flags, userId);
        return info == null ? null : info.applicationInfo;
    }
}
