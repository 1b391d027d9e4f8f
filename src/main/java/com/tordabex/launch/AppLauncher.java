/*
 * Adds apps to the virtual-app engine when absent and then starts them as user 0, or adds a single
 * APK found on disk. Every failure is reported by a short toast rather than by a return value or
 * exception.
 */
package com.tordabex.launch;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.app.lib.client.core.AppContext;
import com.tordabex.home.models.AppInfoLite;
import com.tordabex.util.ToastUtils;
import com.location.xiaoba.R;

import java.util.List;

/**
 * Adds apps to the virtual-app engine and starts them there.
 */
public class AppLauncher {

    // Adds each app that is not added yet, then launches it
    public static void launch(Activity activity, List<AppInfoLite> apps) {
        // Apps are handled one after another; a failed launch shows a toast and the loop goes on
        // with the next app.
        for (AppInfoLite app : apps) {
            if (!AppContext.get().isAppInstalled(app.packageName)) {
                // Adding must come before launching, since the launch looks the package up in the
                // engine.
                AppContext.get().installPackage(app.packageName, app.path);
            }
            if (!AppContext.get().launchApp(app.packageName, 0)) {
                ToastUtils.show(R.string.vv);
            }
        }
    }

    // Adds the app in an APK file to the engine
    public static void installFile(Activity activity, String apkPath) {
        // Parsing the archive yields the package name the engine files the APK under; null means
        // the file could not be parsed.
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            ToastUtils.show(R.string.vv);
            return;
        }
        AppContext.get().installPackage(info.packageName, apkPath);
    }
}
