/*
 * Checks that a detail request for a package this test never installs leaves the screen view model
 * in its error state with no app detail. It also checks that an activity page built on top of that
 * parent reports an empty state instead of failing.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailFragmentViewModel;
import app.analyzer.common.core.data.resources.ResourceHelper;

@RunWith(RobolectricTestRunner.class)
public class AppDetailFragmentViewModelTest {

    @Test
    public void unknownPackageGivesErrorStateOnScreenAndPages() {
        AppDetailFragmentViewModel viewModel = TestPackages.detailViewModel(AppDetailRequest.forPackage("no.such.pkg"));
        // The page is given the parent view model. The empty state asserted below therefore comes
        // from a parent whose app detail is null.
        AppActivityDetailFragmentViewModel page = new AppActivityDetailFragmentViewModel(viewModel,
                new ActivityPageHelper(), new ResourceHelper(TestPackages.context()));

        assertEquals(AppDetailFragmentViewModel.STATE_ERROR, (int) viewModel.getViewState().getValue());
        assertNull(viewModel.getAppDetail().getValue());
        assertEquals(AppDetailPageFragmentViewModel.STATE_EMPTY, (int) page.getViewState().getValue());
    }
}
