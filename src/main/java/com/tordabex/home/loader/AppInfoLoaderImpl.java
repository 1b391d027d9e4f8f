package com.tordabex.home.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tordabex.home.apps.AppInfoLoader;
import com.tordabex.home.models.AppSummary;
import com.tordabex.listener.fragment.TaskRunner;

import org.jdeferred.Promise;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's apps (user apps, and system apps with a launcher activity; this app left out), or
 * the APKs in a file or folder, read in the background.
 */
public class AppInfoLoaderImpl implements AppInfoLoader {

    private final Context context;

    public AppInfoLoaderImpl(Activity activity) {
        context = activity.getApplicationContext();
    }

    @Override
    public Promise<List<AppSummary>, Throwable, Void> loadApps(Activity activity) {
        return TaskRunner.getInstance().when(() -> {
            PackageManager pm = context.getPackageManager();
            List<AppSummary> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                boolean system = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!info.packageName.equals(context.getPackageName())
                        && (!system || pm.getLaunchIntentForPackage(info.packageName) != null)) {
                    apps.add(summary(pm, info, info.applicationInfo.sourceDir));
                }
            }
            return apps;
        });
    }

    @Override
    public Promise<List<AppSummary>, Throwable, Void> loadAppsFromFile(Activity activity, File file) {
        return TaskRunner.getInstance().when(() -> {
            PackageManager pm = context.getPackageManager();
            File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
            List<AppSummary> apps = new ArrayList<>();
            for (File apk : files == null ? new File[0] : files) {
                PackageInfo info = apk.getName().endsWith(".apk") ? pm.getPackageArchiveInfo(apk.getPath(), 0) : null;
                if (info != null) {
                    info.applicationInfo.sourceDir = apk.getPath();
                    info.applicationInfo.publicSourceDir = apk.getPath();
                    apps.add(summary(pm, info, apk.getPath()));
                }
            }
            return apps;
        });
    }

    private static AppSummary summary(PackageManager pm, PackageInfo info, String path) {
        AppSummary app = new AppSummary();
        app.packageName = info.packageName;
        app.label = info.applicationInfo.loadLabel(pm);
        app.icon = info.applicationInfo.loadIcon(pm);
        app.path = path;
        app.isSystem = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        app.isHidden = !info.applicationInfo.enabled;
        return app;
    }
}
