/*
 * Turns the installed packages into one LocalPermissionData per requested permission. A first pass
 * collects a PermissionStatus for each requesting package and reports progress after each package.
 * A second pass looks up each permission's description through the PackageRepository, and a final
 * sort puts the most requested permissions first.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.analyzer.common.core.data.packages.PackageRepository;
import app.analyzer.common.core.data.packages.UsedPermissionRepository;
import sk.landetia.martin.apkanalyzer.model.detail.PermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.PermissionStatus;

/**
 * Groups the installed packages by the permissions they request.
 */
public final class PermissionListHelper {

    /**
     * One entry per requested permission with the apps requesting it, the most requested first,
     * ties by name. progress is told after each package.
     */
    public List<LocalPermissionData> createPermissionList(List<PackageInfo> packages, PackageRepository packageRepository, Progress progress) {
        // Keyed by permission name, so each permission gets one list however many packages request
        // it.
        Map<String, List<PermissionStatus>> byPermission = new LinkedHashMap<>();
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            String[] requested = packageInfo.requestedPermissions;
            if (requested != null) {
                for (int j = 0; j < requested.length; j++) {
                    List<PermissionStatus> statuses = byPermission.get(requested[j]);
                    if (statuses == null) {
                        statuses = new ArrayList<>();
                        byPermission.put(requested[j], statuses);
                    }
                    // j is the permission's position in requestedPermissions and is passed with
                    // the package to UsedPermissionRepository.isGranted. A permission that one
                    // package lists twice adds two statuses.
                    statuses.add(new PermissionStatus(packageInfo.packageName, UsedPermissionRepository.isGranted(packageInfo, j)));
                }
            }
            // Called even for packages that request no permissions, so done reaches total. An
            // empty package list never calls it and yields an empty result.
            progress.onProgress(i + 1, packages.size());
        }
        List<LocalPermissionData> permissions = new ArrayList<>(byPermission.size());
        for (Map.Entry<String, List<PermissionStatus>> entry : byPermission.entrySet()) {
            permissions.add(new LocalPermissionData(
                    new PermissionData(entry.getKey(), packageRepository.getPermissionDescription(entry.getKey())), entry.getValue()));
        }
        Collections.sort(permissions, (first, second) -> {
            // Sorts by app count, highest first: first with 5 apps and second with 9 gives 4, so
            // second sorts before first. Equal counts fall back to name order, and names are
            // unique map keys, so no two entries compare equal.
            int byCount = second.getPermissionStatusList().size() - first.getPermissionStatusList().size();
            return byCount != 0 ? byCount : first.getPermissionData().getName().compareTo(second.getPermissionData().getName());
        });
        return permissions;
    }

    public interface Progress {
        void onProgress(int done, int total);
    }
}
