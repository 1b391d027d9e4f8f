/*
 * Immutable holder for one package's detail screen: package info, label, icon, APK size, its four
 * component kinds, requested permissions, signing certificates and declared features. The lists
 * are stored exactly as passed in and the getters return those same list objects, so any change
 * the caller makes to a list is seen through this holder. equals is not overridden, so two holders
 * are equal only when they are the same object.
 */
package sk.landetia.martin.apkanalyzer.model.detail;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Everything the detail screen shows about one package.
 */
public final class AppDetailData {
    private final PackageInfo packageInfo;
    private final String label;
    private final Drawable icon;
    /**
     * Holds whatever value the builder computed for the APK; nothing here checks or converts it.
     */
    private final long apkSize;
    private final List<ComponentData> activities;
    private final List<ComponentData> services;
    private final List<ComponentData> receivers;
    private final List<ComponentData> providers;
    private final List<UsedPermissionData> usedPermissions;
    /**
     * The certificates the package is signed with, in the order the builder supplied.
     */
    private final List<X509Certificate> certificates;
    private final List<FeatureData> features;

    public AppDetailData(PackageInfo packageInfo, String label, Drawable icon, long apkSize,
                         List<ComponentData> activities, List<ComponentData> services,
                         List<ComponentData> receivers, List<ComponentData> providers,
                         List<UsedPermissionData> usedPermissions, List<X509Certificate> certificates,
                         List<FeatureData> features) {
        this.packageInfo = packageInfo;
        this.label = label;
        this.icon = icon;
        this.apkSize = apkSize;
        this.activities = activities;
        this.services = services;
        this.receivers = receivers;
        this.providers = providers;
        this.usedPermissions = usedPermissions;
        this.certificates = certificates;
        this.features = features;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getApkSize() {
        return apkSize;
    }

    public List<ComponentData> getActivities() {
        return activities;
    }

    public List<ComponentData> getServices() {
        return services;
    }

    public List<ComponentData> getReceivers() {
        return receivers;
    }

    public List<ComponentData> getProviders() {
        return providers;
    }

    public List<UsedPermissionData> getUsedPermissions() {
        return usedPermissions;
    }

    public List<X509Certificate> getCertificates() {
        return certificates;
    }

    public List<FeatureData> getFeatures() {
        return features;
    }
}
