/*
 * Lists the permissions a package requests. Each entry says whether the permission is granted,
 * using the package's request flags, and gives the system's description, using
 * PackageDetailsRepository. The entries keep the order in which the manifest requests them.
 */
package app.analyzer.common.core.data.packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import sk.landetia.martin.apkanalyzer.model.detail.UsedPermissionData;

/**
 * The permissions a package requests, whether each is granted and what the system says it
 * allows.
 */
public final class UsedPermissionRepository {
    private final PackageManager packageManager;
    private final PreferenceRepository preferenceRepository;

    public UsedPermissionRepository(PackageManager packageManager, PreferenceRepository preferenceRepository) {
        this.packageManager = packageManager;
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * In the order the package requests them; a permission unknown to the system has no
     * description.
     */
    public List<UsedPermissionData> getUsedPermissions(PackageInfo packageInfo) {
        // requestedPermissions is filled only when the package was read with the permissions flag.
        // Without it the array is null and the list is empty.
        List<UsedPermissionData> permissions = new ArrayList<>();
        String[] requested = packageInfo.requestedPermissions;
        if (requested == null) {
            return permissions;
        }
        // The loop uses an index because the permission at i and the flags at i belong to the same
        // request.
        for (int i = 0; i < requested.length; i++) {
            // Each description is a separate lookup in the package manager, so the number of
            // lookups grows with the number of permissions.
            permissions.add(new UsedPermissionData(requested[i], isGranted(packageInfo, i),
                    PackageDetailsRepository.getPermissionDescription(packageManager, requested[i])));
        }
        return permissions;
    }

    /**
     * Whether the package's index-th requested permission is granted to it.
     */
    public static boolean isGranted(PackageInfo packageInfo, int index) {
        int[] flags = packageInfo.requestedPermissionsFlags;
        // A missing flags array, or one shorter than the index, counts as not granted. Otherwise
        // the grant bit is tested. For example, flags[2] with the grant bit set means that
        // permission 2 is granted, whatever other bits are set.
        return flags != null && index < flags.length && (flags[index] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
    }
}
