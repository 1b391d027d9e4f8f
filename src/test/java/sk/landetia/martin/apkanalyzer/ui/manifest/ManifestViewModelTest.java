/*
 * Checks that a manifest request pointing at a path with no APK puts the manifest view model into
 * its error state. The state is read straight after construction, without any exception being
 * thrown.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.manifest.ManifestReader;
import sk.landetia.martin.apkanalyzer.TestPackages;

@RunWith(RobolectricTestRunner.class)
public class ManifestViewModelTest {
    private final Context context = TestPackages.context();

    @Test
    public void unreadableApkGivesErrorState() {
        ManifestViewModel viewModel = create(new ManifestRequest(null, "/no/such.apk"));

        assertEquals(ManifestViewModel.STATE_ERROR, (int) viewModel.getViewState().getValue());
    }

    private ManifestViewModel create(ManifestRequest request) {
        // The ManifestReader wraps the Robolectric package manager, and the work runs on
        // TestPackages.immediateSchedulers(). That is what lets the error state be read right
        // after the constructor returns.
        return new ManifestViewModel(request, null, new ManifestReader(context.getPackageManager()),
                TestPackages.immediateSchedulers(), null, null);
    }
}
