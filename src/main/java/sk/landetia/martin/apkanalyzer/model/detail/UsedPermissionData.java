/*
 * Immutable record of one permission an app requests: its name, whether it is granted, and an
 * optional description.
 */
package sk.landetia.martin.apkanalyzer.model.detail;

/**
 * A permission an app requests, whether it is granted, and the system's description of it, which
 * may be null.
 */
public final class UsedPermissionData {
    private final String name;
    private final boolean granted;
    private final String description;

    public UsedPermissionData(String name, boolean granted, String description) {
        this.name = name;
        this.granted = granted;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }

    /**
     * Can be null, so display code must fall back to the name.
     */
    public String getDescription() {
        return description;
    }
}
