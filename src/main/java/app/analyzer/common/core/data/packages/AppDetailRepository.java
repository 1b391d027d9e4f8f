/*
 * Builds the detail-screen data for one package. It asks PackageRepository for the package with
 * one fixed set of flags, then hands the package's arrays to ComponentResolver,
 * UsedPermissionRepository and CertificateRepository. It also builds the uses-feature list itself.
 * Everything is read in a single call, and the result is put together in the argument order of the
 * AppDetailData constructor.
 */
package app.analyzer.common.core.data.packages;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.model.detail.FeatureData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;

/**
 * Reads everything the detail screen shows about one package, installed or an APK file.
 */
public final class AppDetailRepository {
    /**
     * Each flag fills one part of the PackageInfo: the four component arrays, the requested
     * permissions, the required features (from configurations) and the signatures.
     * CertificateRepository picks the signing flag that suits the platform. If a flag is left out,
     * its array stays null, and that part of the detail comes out empty.
     */
    private static final int FLAGS = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
            | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS
            | PackageManager.GET_CONFIGURATIONS | CertificateRepository.getSigningFlag();

    private final Context context;
    private final PackageManager packageManager;
    private final PackageRepository packageRepository;
    private final ComponentResolver componentResolver;
    private final UsedPermissionRepository usedPermissionRepository;
    private final IntentRepository intentRepository;
    private final CertificateRepository certificateRepository;

    public AppDetailRepository(Context context, PackageManager packageManager, PackageRepository packageRepository,
                               ComponentResolver componentResolver, UsedPermissionRepository usedPermissionRepository,
                               IntentRepository intentRepository, CertificateRepository certificateRepository) {
        this.context = context;
        this.packageManager = packageManager;
        this.packageRepository = packageRepository;
        this.componentResolver = componentResolver;
        this.usedPermissionRepository = usedPermissionRepository;
        this.intentRepository = intentRepository;
        this.certificateRepository = certificateRepository;
    }

    /**
     * Null when the requested package is neither installed nor a readable APK file.
     */
    public AppDetailData getAppDetail(AppDetailRequest request) {
        // PackageRepository decides between an installed package and an APK file, so both kinds of
        // request pass through this one line.
        PackageInfo packageInfo = packageRepository.getPackageInfo(request.getPackageName(), request.getApkPath(), FLAGS);
        // Both label and icon come from applicationInfo, so a package read without one is treated
        // as not found.
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // The size is the length of the APK file itself. File.length gives 0 for a missing or
        // unreadable file, so a bad path shows as size 0 rather than failing.
        long apkSize = applicationInfo.sourceDir == null ? 0 : new File(applicationInfo.sourceDir).length();
        return new AppDetailData(packageInfo,
                applicationInfo.loadLabel(packageManager).toString(),
                applicationInfo.loadIcon(packageManager),
                apkSize,
                componentResolver.resolve(packageManager, packageInfo.activities, intentRepository),
                componentResolver.resolve(packageManager, packageInfo.services, intentRepository),
                componentResolver.resolve(packageManager, packageInfo.receivers, intentRepository),
                componentResolver.resolve(packageManager, packageInfo.providers, intentRepository),
                usedPermissionRepository.getUsedPermissions(packageInfo),
                certificateRepository.getCertificates(packageInfo),
                getFeatures(packageInfo));
    }

    /**
     * Each uses-feature entry and whether this device has it. An entry without a name asks for an
     * OpenGL ES version, which the device has when it supports that version or a later one.
     */
    private List<FeatureData> getFeatures(PackageInfo packageInfo) {
        // A package that declares no uses-feature entries leaves reqFeatures null, and then the
        // list is empty.
        List<FeatureData> features = new ArrayList<>();
        if (packageInfo.reqFeatures == null) {
            return features;
        }
        for (FeatureInfo feature : packageInfo.reqFeatures) {
            if (feature.name != null) {
                features.add(new FeatureData(feature.name, packageManager.hasSystemFeature(feature.name)));
            } else {
                // reqGlEsVersion keeps the major version in its upper 16 bits and the minor
                // version in its lower 16 bits. For example, 0x00030001 reads as major 3 and minor
                // 1, which gives "OpenGL ES 3.1".
                String name = String.format(Locale.ROOT, "OpenGL ES %d.%d", feature.reqGlEsVersion >> 16, feature.reqGlEsVersion & 0xffff);
                // Because the major version sits in the higher bits, comparing the packed ints
                // compares the versions. A device at 0x00030002 (3.2) passes a request for
                // 0x00030001 (3.1).
                features.add(new FeatureData(name, getDeviceGlEsVersion() >= feature.reqGlEsVersion));
            }
        }
        return features;
    }

    /**
     * Asks the activity manager for the device configuration again on every call, so it runs once
     * for each nameless feature entry.
     */
    private int getDeviceGlEsVersion() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
    }
}
