/*
 * Holds a single permission list reference that any thread may set or read. The last write wins,
 * and readers get exactly the list that was stored.
 */
package app.analyzer.common.core.data.permissions;

import java.util.List;

import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;

/**
 * Keeps the last computed permission list for the app's lifetime, so the list is not computed
 * again each time its screen opens.
 */
public final class PermissionRepository {
    /**
     * Volatile makes a list set on a background thread visible to a read on another thread. Only
     * the reference is stored, so all callers share the same list object.
     */
    private volatile List<LocalPermissionData> permissions;

    /**
     * Null until a list was stored.
     */
    public List<LocalPermissionData> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<LocalPermissionData> permissions) {
        this.permissions = permissions;
    }
}
