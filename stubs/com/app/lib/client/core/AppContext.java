/*
 * Stand-in for the virtual-app engine's singleton (a host program with native hooks that is not
 * rebuilt here). The app names it under four packages (c.core, client.core, client.env,
 * runtime.core); all callers use this one. It keeps the host context, its initialized state, the
 * app callback and which packages were added (for user 0, with their APK paths, in the host's
 * preferences). Launching an added app starts its launcher activity on the host.
 */
package com.app.lib.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.remote.RemotePackage;
import com.tordabex.callback.AppContextCallback;

import java.util.ArrayList;
import java.util.List;

public class AppContext {

    private static final AppContext instance = new AppContext();

    private Context context;
    private boolean initialized;
    private AppContextCallback appCallback;

    public static AppContext get() {
        return instance;
    }

    public void startup(Context base) {
        context = base;
    }

    public Context getContext() {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setAppCallback(AppContextCallback callback) {
        appCallback = callback;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public String getHostPackageName() {
        return context.getPackageName();
    }

    private SharedPreferences added() {
        return getContext().getSharedPreferences("engine_packages", Context.MODE_PRIVATE);
    }

    /** Adds the package from its APK for user 0. */
    public void installPackage(String packageName, String apkPath) {
        added().edit().putString(packageName, apkPath).apply();
    }

    public boolean isAppInstalled(String packageName) {
        return added().contains(packageName);
    }

    public boolean isAppInstalledAsUser(int userId, String packageName) {
        return userId == 0 && isAppInstalled(packageName);
    }

    public int[] getPackageInstalledUsers(String packageName) {
        return isAppInstalled(packageName) ? new int[]{0} : new int[0];
    }

    public List<RemotePackage> getInstalledApps(int flags) {
        List<RemotePackage> packages = new ArrayList<>();
        for (String packageName : added().getAll().keySet()) {
            packages.add(new RemotePackage(packageName, packageName, added().getString(packageName, null), true, false, 0, null, null));
        }
        return packages;
    }

    /** The APK of an added package, or else of the package installed on the host; null if neither. */
    public String getApkPath(String packageName) {
        if (isAppInstalled(packageName)) {
            return added().getString(packageName, null);
        }
        try {
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return info.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** An added package with a launcher activity. */
    public boolean isLaunchable(String packageName) {
        return isAppInstalled(packageName) && getContext().getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** Starts the added app; false when it is not added or has no launcher activity. */
    public boolean launchApp(String packageName, int userId) {
        if (!isAppInstalledAsUser(userId, packageName)) {
            return false;
        }
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return true;
    }
}
