/*
 * Finds a package in one of two ways. A package name gives the installed package through
 * PackageDetailsRepository. An APK path gives the package parsed from that file by the package
 * manager. It also forwards the installed-package list and permission descriptions, so callers
 * need only this class.
 */
package app.analyzer.common.core.data.packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Finds packages: installed ones, or an APK file that is not installed.
 */
public final class PackageRepository {
    private final PackageManager packageManager;
    private final PackageDetailsRepository packageDetailsRepository;

    public PackageRepository(PackageManager packageManager, PackageDetailsRepository packageDetailsRepository) {
        this.packageManager = packageManager;
        this.packageDetailsRepository = packageDetailsRepository;
    }

    public List<PackageInfo> getInstalledPackages(int flags) {
        return packageManager.getInstalledPackages(flags);
    }

    public String getPermissionDescription(String permission) {
        return PackageDetailsRepository.getPermissionDescription(packageManager, permission);
    }

    /**
     * The installed package when packageName is given, else the APK at apkPath, its application
     * pointed at that file so its label and icon can be loaded. Null when neither is found.
     */
    public PackageInfo getPackageInfo(String packageName, String apkPath, int flags) {
        // A package name wins. When both a name and a path are given, the path is ignored.
        if (packageName != null) {
            return packageDetailsRepository.getPackageInfo(packageName, flags);
        }
        if (apkPath == null) {
            return null;
        }
        // Parses the file without installing it. The result is null if the file is not a package
        // the manager can read.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, flags);
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            // Without both paths, the parsed application has no file to load its label and icon
            // from. AppDetailRepository also measures the APK size from sourceDir.
            packageInfo.applicationInfo.sourceDir = apkPath;
            packageInfo.applicationInfo.publicSourceDir = apkPath;
        }
        return packageInfo;
    }
}
