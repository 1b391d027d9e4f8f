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

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;
import sk.landetia.martin.apkanalyzer.ui.appdetail.formatters.DetailsFormatter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailsFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission.AppDefinedPermissionFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.AppGeneralDetailsFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.AppProviderDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ReceiverPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.AppReceiverDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.ServicePageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.PermissionPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionItem;

/**
 * Each detail page's view model, built over the shared detail view model of an installed test
 * package, lists that package's items.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private final Context context = TestPackages.context();
    private final ResourceHelper resources = new ResourceHelper(context);
    private AppDetailFragmentViewModel parent;

    @Before
    public void loadPackage() {
        TestPackages.installInspectedPackage();
        shadowOf(context.getPackageManager()).setSystemFeature(TestPackages.FEATURE, true);
        parent = TestPackages.detailViewModel(AppDetailRequest.forPackage(TestPackages.PACKAGE));
    }

    @Test
    public void generalPageShowsPackageNameAndVersion() {
        AppGeneralDetailsFragmentViewModel page = new AppGeneralDetailsFragmentViewModel(parent, new DetailsFormatter(), resources, null);

        List<String> values = values(page.getAdapter().getItems());
        assertTrue(values.toString(), values.contains(TestPackages.PACKAGE));
        assertTrue(values.toString(), values.contains("2.5 (25)"));
        assertEquals(AppDetailPageFragmentViewModel.STATE_CONTENT, (int) page.getViewState().getValue());
    }

    @Test
    public void certificatePageShowsSubject() {
        AppCertificateDetailsFragmentViewModel page = new AppCertificateDetailsFragmentViewModel(parent, new DetailsFormatter(), resources, null);

        List<AppDetailInfo> infos = page.getAdapter().getItems();
        assertEquals(context.getString(com.location.xiaoba.R.string.analyzer_cert_subject), infos.get(0).getTitle().getText(context));
        assertEquals("CN=Test Signer,O=Example", infos.get(0).getValue().getText(context));
    }

    @Test
    public void activitiesPageListsActivityWithLaunchAction() {
        AppActivityDetailFragmentViewModel page = new AppActivityDetailFragmentViewModel(parent, new ActivityPageHelper(), resources);

        DetailItem item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.ACTIVITY, item.getHeader().getValue());
        assertTrue(item.getHeader().isActionVisible());
    }

    @Test
    public void servicesPageListsServiceFacts() {
        AppServiceDetailFragmentViewModel page = new AppServiceDetailFragmentViewModel(parent, new ServicePageHelper(), resources);

        ServiceDetailItem item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.SERVICE, item.getHeader().getValue());
        assertEquals("Yes", item.getFirstDetail().getValue().getText(context));
    }

    @Test
    public void receiversPageListsReceiver() {
        AppReceiverDetailFragmentViewModel page = new AppReceiverDetailFragmentViewModel(parent, new ReceiverPageHelper(), resources);

        assertEquals(TestPackages.RECEIVER, page.getAdapter().getItems().get(0).getHeader().getValue());
    }

    @Test
    public void providersPageListsProviderWithAuthority() {
        AppProviderDetailFragmentViewModel page = new AppProviderDetailFragmentViewModel(parent, new ProviderPageHelper(), resources);

        ProviderDetailAdapter.ProviderItemViewModel item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.PROVIDER, item.getTitle());
        assertEquals(TestPackages.AUTHORITY, item.getSubtitle());
    }

    @Test
    public void requestedPermissionsPageShowsGrantedState() {
        AppUsedPermissionFragmentViewModel page = new AppUsedPermissionFragmentViewModel(parent, new PermissionPageHelper(),
                resources, TestPackages.immediateSchedulers(), context.getPackageManager());

        UsedPermissionItem item = page.getAdapter().getItems().get(0);
        assertEquals("android.permission.CAMERA", item.getName());
        assertEquals("Granted", item.getValue());
    }

    @Test
    public void definedPermissionsPageShowsProtectionLevel() {
        AppDefinedPermissionFragmentViewModel page = new AppDefinedPermissionFragmentViewModel(parent, new PermissionPageHelper(),
                resources, TestPackages.immediateSchedulers(), context.getPackageManager());

        UsedPermissionItem item = page.getAdapter().getItems().get(0);
        assertEquals(TestPackages.DEFINED_PERMISSION, item.getName());
        assertEquals("Signature", item.getValue());
    }

    @Test
    public void featuresPageTellsAvailability() {
        FeatureDetailAdapter adapter = new FeatureDetailAdapter();
        new AppFeatureDetailFragmentViewModel(parent, adapter, resources);

        assertEquals(1, adapter.getItemCount());
        FeatureDetailAdapter.FeatureItemViewModel item = adapter.new FeatureItemViewModel(parent.getAppDetail().getValue().getFeatures().get(0));
        assertEquals(TestPackages.FEATURE, item.getName());
        assertTrue(item.isAvailable());
    }

    @Test
    public void unnamedFeatureIsTheOpenGlEsVersion() {
        PackageInfo packageInfo = TestPackages.newPackage("com.example.gl", null, 0);
        FeatureInfo glEs = new FeatureInfo();
        glEs.reqGlEsVersion = 0x30001;
        packageInfo.reqFeatures = new FeatureInfo[]{glEs};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);

        AppDetailFragmentViewModel glParent = TestPackages.detailViewModel(AppDetailRequest.forPackage("com.example.gl"));

        assertEquals("OpenGL ES 3.1", glParent.getAppDetail().getValue().getFeatures().get(0).getName());
    }

    private List<String> values(List<AppDetailInfo> infos) {
        List<String> values = new ArrayList<>();
        for (AppDetailInfo info : infos) {
            values.add(info.getValue().getText(context).toString());
        }
        return values;
    }
}
