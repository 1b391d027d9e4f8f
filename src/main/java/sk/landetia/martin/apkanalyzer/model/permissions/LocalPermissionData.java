/*
 * Groups one permission with the apps that request it, keeping the list object it was given.
 */
package sk.landetia.martin.apkanalyzer.model.permissions;

import java.util.List;

import sk.landetia.martin.apkanalyzer.model.detail.PermissionData;

/**
 * A permission and the installed apps that request it.
 */
public final class LocalPermissionData {
    private final PermissionData permissionData;
    private final List<PermissionStatus> permissionStatusList;

    public LocalPermissionData(PermissionData permissionData, List<PermissionStatus> permissionStatusList) {
        this.permissionData = permissionData;
        this.permissionStatusList = permissionStatusList;
    }

    public PermissionData getPermissionData() {
        return permissionData;
    }

    public List<PermissionStatus> getPermissionStatusList() {
        // The same list that was passed in; changes to it show through here.
        return permissionStatusList;
    }
}
