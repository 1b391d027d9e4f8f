/*
 * Each test builds one page view model over the parent screen view model and inspects what that
 * page put into its adapter or detail. The parent is created only after the @Before step has
 * installed the inspected package and marked its feature as present on the device. The tests read
 * LiveData values straight after construction, so loading has already finished by then. The last
 * test does not use the shared parent: it installs its own package to check how a nameless feature
 * is named.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.ServicePageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;

/**
 * Detail page rules beyond the listed items (those the screen test checks): the activity's launch
 * action, the service's facts, feature availability and the unnamed OpenGL ES feature.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private final Context context = TestPackages.context();
    /**
     * The helper wraps the same Robolectric context that the pages use to resolve their texts.
     */
    private final ResourceHelper resources = new ResourceHelper(context);
    private AppDetailFragmentViewModel parent;

    @Before
    public void loadPackage() {
        TestPackages.installInspectedPackage();
        // This must happen before the parent is built. Otherwise the availability asserted in
        // featuresPageTellsAvailability would not be true.
        shadowOf(context.getPackageManager()).setSystemFeature(TestPackages.FEATURE, true);
        parent = TestPackages.detailViewModel(AppDetailRequest.forPackage(TestPackages.PACKAGE));
    }

    @Test
    public void activitiesPageListsActivityWithLaunchAction() {
        AppActivityDetailFragmentViewModel page = new AppActivityDetailFragmentViewModel(parent, new ActivityPageHelper(), resources);

        // Only the first adapter item is read, so the test expects TestPackages.ACTIVITY to come
        // first in the list.
        DetailItem item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.ACTIVITY, item.getHeader().getValue());
        // The visible header action is the launch action that this test class checks for.
        assertTrue(item.getHeader().isActionVisible());
    }

    @Test
    public void servicesPageListsServiceFacts() {
        AppServiceDetailFragmentViewModel page = new AppServiceDetailFragmentViewModel(parent, new ServicePageHelper(), resources);

        ServiceDetailItem item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.SERVICE, item.getHeader().getValue());
        // The detail value is resolved against the context, and the test expects the English text
        // "Yes".
        assertEquals("Yes", item.getFirstDetail().getValue().getText(context));
    }

    @Test
    public void featuresPageTellsAvailability() {
        FeatureDetailAdapter adapter = new FeatureDetailAdapter();
        // The view model is not kept: its constructor alone fills the adapter passed in. That is
        // why the adapter is created here and inspected afterwards.
        new AppFeatureDetailFragmentViewModel(parent, adapter, resources);

        assertEquals(1, adapter.getItemCount());
        // FeatureItemViewModel is an inner class, so it is created through the adapter instance.
        // It wraps the first feature of the parent's loaded detail, not an item read back from the
        // adapter.
        FeatureDetailAdapter.FeatureItemViewModel item = adapter.new FeatureItemViewModel(parent.getAppDetail().getValue().getFeatures().get(0));
        assertEquals(TestPackages.FEATURE, item.getName());
        assertTrue(item.isAvailable());
    }

    @Test
    public void unnamedFeatureIsTheOpenGlEsVersion() {
        // The permissions are null and the flags are 0. Only the feature array set below matters
        // for this package.
        PackageInfo packageInfo = TestPackages.newPackage("com.example.gl", null, 0);
        // Android marks an OpenGL ES requirement with a FeatureInfo that has no name and only
        // reqGlEsVersion set.
        FeatureInfo glEs = new FeatureInfo();
        // The major version sits in the upper 16 bits and the minor in the lower 16. So 0x30001 is
        // major 3, minor 1, which the assertion below expects as "OpenGL ES 3.1".
        glEs.reqGlEsVersion = 0x30001;
        packageInfo.reqFeatures = new FeatureInfo[]{glEs};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        AppDetailFragmentViewModel glParent = TestPackages.detailViewModel(AppDetailRequest.forPackage("com.example.gl"));

        assertEquals("OpenGL ES 3.1", glParent.getAppDetail().getValue().getFeatures().get(0).getName());
    }
}
