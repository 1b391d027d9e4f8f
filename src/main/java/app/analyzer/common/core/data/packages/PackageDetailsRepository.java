/*
 * Reads installed packages straight from the package manager: the full app list, a single package
 * by name, and permission descriptions. The static description lookup is shared with
 * PackageRepository and UsedPermissionRepository. Lookups of missing names return null instead of
 * throwing.
 */
package app.analyzer.common.core.data.packages;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.model.list.AppListData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.formatters.DetailsFormatter;

/**
 * Reads installed packages from the package manager.
 */
public final class PackageDetailsRepository {
    private final PackageManager packageManager;

    public PackageDetailsRepository(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Every installed app with its label, package name, APK size and icon, sorted by label.
     */
    public List<AppListData> getInstalledApps() {
        // Flags 0 fetches only the basic package data, but that still includes applicationInfo,
        // which is where label, icon and path come from.
        List<AppListData> apps = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // A package without applicationInfo would have no label or icon, so it is left out of
            // the list.
            if (applicationInfo == null) {
                continue;
            }
            // Size in bytes of the APK file. A missing path or missing file gives 0.
            long size = applicationInfo.sourceDir == null ? 0 : new File(applicationInfo.sourceDir).length();
            apps.add(new AppListData(applicationInfo.loadLabel(packageManager).toString(), packageInfo.packageName,
                    applicationInfo.loadIcon(packageManager), DetailsFormatter.formatSize(size)));
        }
        // The comparison ignores case, so "apple" comes before "Banana"; a plain compareTo would
        // put "Banana" first. Labels that differ only in case keep the order the package manager
        // gave them.
        Collections.sort(apps, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
        return apps;
    }

    /**
     * The system's description of a permission; null for a permission unknown to the system or
     * without a description.
     */
    static String getPermissionDescription(PackageManager packageManager, String permission) {
        try {
            // loadDescription can give null even for a permission the system knows, and that case
            // also returns null.
            CharSequence description = packageManager.getPermissionInfo(permission, 0).loadDescription(packageManager);
            return description == null ? null : description.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed package, or null when no package of that name is installed.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            // The flags decide which arrays of the result are filled.
            return packageManager.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
