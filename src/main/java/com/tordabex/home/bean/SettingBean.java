/*
 * Mutable data holder carrying a type id, an icon resource id, a theme name and a version flag,
 * all filled by the constructor and then readable or replaceable one by one. None of the setters
 * validate their input.
 */
package com.tordabex.home.bean;

import com.tordabex.network.ApiResponse;

public class SettingBean extends ApiResponse {
    private int typeId;
    private int iconRid;
    private String themeName;
    private boolean isVersion;

    public SettingBean(int typeId, int iconRid, String themeName, boolean isVersion) {
        this.typeId = typeId;
        this.iconRid = iconRid;
        this.themeName = themeName;
        this.isVersion = isVersion;
    }

    public int getIconRid() {
        return iconRid;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * The boolean getter takes the name isVersion and its setter the name setVersion, so the
     * field's "is" prefix does not appear in the setter name.
     */
    public boolean isVersion() {
        return isVersion;
    }

    public void setIconRid(int iconRid) {
        this.iconRid = iconRid;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setVersion(boolean version) {
        isVersion = version;
    }
}
