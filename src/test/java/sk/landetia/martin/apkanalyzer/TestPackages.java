/*
 * Builds fixtures for the analyzer tests. It fills PackageInfo objects by hand and installs them
 * in Robolectric's shadow package manager. It also wires the detail view model from real
 * repositories over that package manager. installInspectedPackage must run before a screen or view
 * model looks up PACKAGE, and newPackage serves both it and tests that install extra packages.
 * With immediateSchedulers, tasks given to either executor finish before execute returns.
 */
package sk.landetia.martin.apkanalyzer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.analyzer.common.core.data.packages.AppDetailRepository;
import app.analyzer.common.core.data.packages.CertificateRepository;
import app.analyzer.common.core.data.packages.ComponentResolver;
import app.analyzer.common.core.data.packages.IntentHelper;
import app.analyzer.common.core.data.packages.IntentRepository;
import app.analyzer.common.core.data.packages.PackageDetailsRepository;
import app.analyzer.common.core.data.packages.PackageRepository;
import app.analyzer.common.core.data.packages.UsedPermissionRepository;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * A test package installed in Robolectric's package manager, and the view models built over it
 * as the dependency graph builds them.
 */
public final class TestPackages {
    /**
     * Tests compare these names with the texts shown on the detail pages, so changing one changes
     * what those tests expect.
     */
    public static final String PACKAGE = "com.example.inspected";
    public static final String LABEL = "Inspected App";
    public static final String ACTIVITY = PACKAGE + ".MainActivity";
    public static final String SERVICE = PACKAGE + ".SyncService";
    public static final String RECEIVER = PACKAGE + ".BootReceiver";
    public static final String PROVIDER = PACKAGE + ".DataProvider";
    public static final String AUTHORITY = PACKAGE + ".data";
    public static final String DEFINED_PERMISSION = PACKAGE + ".permission.READ_DATA";
    public static final String FEATURE = "android.hardware.camera";
    /** A self-signed certificate with subject "CN=Test Signer, O=Example". */
    private static final String CERTIFICATE = "MIIBaTCCAQ+gAwIBAgIIamI6va5hFTcwCgYIKoZIzj0EAwIwKDEQMA4GA1UEChMHRXhhbXBsZTEUMBIGA1UEAxMLVGVzdCBTaWduZXIwIBcNMjYxMjE1MjAxMjI0WhgPMjA1NDA1MDIyMDEyMjRaMCgxEDAOBgNVBAoTB0V4YW1wbGUxFDASBgNVBAMTC1Rlc3QgU2lnbmVyMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEWcMeb+ShKv+flM1eV4g9osCAAKkP/YsVb0GGlIgvCecGVy0pVd5x5L3PRuVv3IbLQ5RdzT7aewOR1x9tt3ijmKMhMB8wHQYDVR0OBBYEFJZnbeocTZGEC+EzmM3jRfufzmOrMAoGCCqGSM49BAMCA0gAMEUCIC2XlwejdR5r+6C30eYy7n3OVSrtzEvnuHRL1PwliQ+PAiEAiY+WNt113yrBiq77gE0DNYvydDK78fCyzmkDP1d41qA=";

    /**
     * Only static helpers are offered, so no instances are made.
     */
    private TestPackages() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs background work at once, on the calling test thread.
     */
    public static SchedulerProvider immediateSchedulers() {
        return new SchedulerProvider() {
            @Override
            public Executor io() {
                // Runnable::run runs each task at once on the thread that calls execute, with no
                // queue.
                return Runnable::run;
            }

            @Override
            public Executor main() {
                return Runnable::run;
            }
        };
    }

    /**
     * Installs a package with one component of each kind, a granted requested permission, a
     * defined permission, a used feature and a signing certificate.
     */
    public static PackageInfo installInspectedPackage() {
        // The single requested permission, CAMERA, is marked granted, which the permissions page
        // shows as "Granted"; versionName 2.5 and versionCode 25 appear as "2.5 (25)".
        PackageInfo packageInfo = newPackage(PACKAGE, new String[]{"android.permission.CAMERA"}, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        ApplicationInfo app = packageInfo.applicationInfo;
        packageInfo.versionName = "2.5";
        packageInfo.versionCode = 25;
        packageInfo.activities = new ActivityInfo[]{component(new ActivityInfo(), ACTIVITY, app)};
        packageInfo.services = new ServiceInfo[]{component(new ServiceInfo(), SERVICE, app)};
        // PackageInfo.receivers is typed ActivityInfo[], so the receiver is built as an
        // ActivityInfo too.
        packageInfo.receivers = new ActivityInfo[]{component(new ActivityInfo(), RECEIVER, app)};
        ProviderInfo provider = component(new ProviderInfo(), PROVIDER, app);
        provider.authority = AUTHORITY;
        packageInfo.providers = new ProviderInfo[]{provider};
        PermissionInfo defined = new PermissionInfo();
        defined.name = DEFINED_PERMISSION;
        defined.packageName = PACKAGE;
        // Signature protection is what the defined-permissions page shows as "Signature".
        defined.protectionLevel = PermissionInfo.PROTECTION_SIGNATURE;
        packageInfo.permissions = new PermissionInfo[]{defined};
        FeatureInfo feature = new FeatureInfo();
        feature.name = FEATURE;
        packageInfo.reqFeatures = new FeatureInfo[]{feature};
        // The certificate's bytes come from Base64-decoding CERTIFICATE, and the detail screen
        // shows its subject.
        packageInfo.signatures = new Signature[]{new Signature(Base64.decode(CERTIFICATE, Base64.DEFAULT))};
        // Once registered with the shadow, the package is found by lookups for PACKAGE through the
        // context's package manager.
        shadowOf(context().getPackageManager()).installPackage(packageInfo);
        return packageInfo;
    }

    /**
     * A package requesting the given permissions, each with the given flags.
     */
    public static PackageInfo newPackage(String packageName, String[] requestedPermissions, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        // Only PACKAGE gets LABEL as its label; every other package is labelled with its own name.
        app.nonLocalizedLabel = packageName.equals(PACKAGE) ? LABEL : packageName;
        app.targetSdkVersion = 34;
        app.minSdkVersion = 23;
        packageInfo.applicationInfo = app;
        packageInfo.requestedPermissions = requestedPermissions;
        // requestedPermissionsFlags is index-aligned with requestedPermissions: two permissions
        // with REQUESTED_PERMISSION_GRANTED give [GRANTED, GRANTED]. Null permissions leave the
        // flags null.
        if (requestedPermissions != null) {
            packageInfo.requestedPermissionsFlags = new int[requestedPermissions.length];
            Arrays.fill(packageInfo.requestedPermissionsFlags, flags);
        }
        return packageInfo;
    }

    /**
     * Ties a component to its application and package and marks it exported; every component of
     * the test package goes through here.
     */
    private static <T extends ComponentInfo> T component(T component, String name, ApplicationInfo app) {
        component.name = name;
        component.packageName = app.packageName;
        component.applicationInfo = app;
        component.exported = true;
        return component;
    }

    /**
     * The detail view model as AppComponent builds it, loading at once.
     */
    public static AppDetailFragmentViewModel detailViewModel(AppDetailRequest request) {
        Context context = context();
        PackageManager packageManager = context.getPackageManager();
        // Every repository works over the same package manager from the Robolectric application,
        // and PackageRepository gets the details repository.
        PackageDetailsRepository details = new PackageDetailsRepository(packageManager);
        AppDetailRepository repository = new AppDetailRepository(context, packageManager, new PackageRepository(packageManager, details),
                new ComponentResolver(), new UsedPermissionRepository(packageManager, null),
                new IntentRepository(new IntentHelper()), new CertificateRepository(packageManager));
        // Only the request, the immediate schedulers, the repository, an AppDetailHelper and the
        // package manager are supplied; the other arguments are null.
        return new AppDetailFragmentViewModel(request, immediateSchedulers(), repository, null, null, new AppDetailHelper(),
                null, null, null, null, packageManager, null);
    }
}
