/*
 * Mutable data holder pairing an icon resource id and a theme name with two strings and a Class
 * reference, all set together by the constructor. Each value can then be read or replaced on its
 * own through its getter and setter, with no checks on any of them.
 */
package com.tordabex.home.bean;

import com.tordabex.network.ApiResponse;

public class HookBean extends ApiResponse {
    private int iconRid;
    private String themeName;
    private String clickSet;
    private String setValue;
    /**
     * Stores a Class object rather than an instance; getaClass returns the same reference that the
     * constructor or setaClass last stored, which may be null.
     */
    private Class<?> aClass;

    public HookBean(int iconRid, String themeName, String clickSet, String setValue, Class<?> aClass) {
        this.iconRid = iconRid;
        this.themeName = themeName;
        this.clickSet = clickSet;
        this.setValue = setValue;
        this.aClass = aClass;
    }

    public String getClickSet() {
        return clickSet;
    }

    public int getIconRid() {
        return iconRid;
    }

    public String getSetValue() {
        return setValue;
    }

    public String getThemeName() {
        return themeName;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public void setClickSet(String clickSet) {
        this.clickSet = clickSet;
    }

    public void setIconRid(int iconRid) {
        this.iconRid = iconRid;
    }

    public void setSetValue(String setValue) {
        this.setValue = setValue;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }
}
