/*
 * Immutable pair of a package name and whether that package holds the permission.
 */
package sk.landetia.martin.apkanalyzer.model.permissions;

/**
 * One app requesting a permission, and whether the permission is granted to it.
 */
public final class PermissionStatus {
    private final String packageName;
    private final boolean granted;

    public PermissionStatus(String packageName, boolean granted) {
        this.packageName = packageName;
        this.granted = granted;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isGranted() {
        return granted;
    }
}
