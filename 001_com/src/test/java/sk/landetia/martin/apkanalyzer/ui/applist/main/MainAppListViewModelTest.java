package sk.landetia.martin.apkanalyzer.ui.applist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analyzer.common.core.data.packages.PackageDetailsRepository;
import app.analyzer.common.core.ui.features.FeatureAdapter;
import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.model.list.AppListData;

@RunWith(RobolectricTestRunner.class)
public class MainAppListViewModelTest {

    @Test
    public void listsInstalledPackageWithItsLabel() {
        TestPackages.installInspectedPackage();
        FeatureAdapter adapter = new FeatureAdapter();
        MainAppListViewModel viewModel = new MainAppListViewModel(
                new PackageDetailsRepository(TestPackages.context().getPackageManager()), TestPackages.immediateSchedulers(), adapter);

        AppListData app = null;
        for (AppListData candidate : viewModel.getApps().getValue()) {
            if (candidate.a().equals(TestPackages.PACKAGE)) {
                app = candidate;
            }
        }
        assertEquals(TestPackages.LABEL, app.getName());
        assertEquals(viewModel.getApps().getValue().size(), adapter.getItemCount());
        assertFalse(viewModel.getLoading().getValue());
    }
}
