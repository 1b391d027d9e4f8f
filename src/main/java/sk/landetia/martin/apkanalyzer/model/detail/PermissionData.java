/*
 * Immutable pair of a permission name and its optional description; callers must handle a null
 * description.
 */
package sk.landetia.martin.apkanalyzer.model.detail;

/**
 * A permission's name and the system's description of it, which may be null.
 */
public final class PermissionData {
    private final String name;
    private final String description;

    public PermissionData(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
