/*
 * Installs two packages that share one permission but differ in grant flags. It then builds the
 * permission list view model over real repositories on the Robolectric package manager and checks
 * the list it publishes. Permissions come most-requested first, and each carries one status per
 * requesting app with that app's grant. Loading has ended with the done count equal to the total.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.analyzer.common.core.data.packages.PackageDetailsRepository;
import app.analyzer.common.core.data.packages.PackageRepository;
import app.analyzer.common.core.data.permissions.PermissionRepository;
import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;

@RunWith(RobolectricTestRunner.class)
public class PermissionListFragmentViewModelTest {

    @Test
    public void countsAppsPerPermissionMostRequestedFirst() {
        PackageManager packageManager = TestPackages.context().getPackageManager();
        // com.example.one passes REQUESTED_PERMISSION_GRANTED as the flags for its requests, so
        // its statuses are granted. com.example.two passes 0, so its SHARED status is not granted.
        shadowOf(packageManager).installPackage(TestPackages.newPackage("com.example.one",
                new String[]{"com.example.permission.RARE", "com.example.permission.SHARED"}, PackageInfo.REQUESTED_PERMISSION_GRANTED));
        shadowOf(packageManager).installPackage(TestPackages.newPackage("com.example.two",
                new String[]{"com.example.permission.SHARED"}, 0));

        PermissionListFragmentViewModel viewModel = new PermissionListFragmentViewModel(TestPackages.immediateSchedulers(),
                new PermissionListHelper(), new PermissionRepository(),
                new PackageRepository(packageManager, new PackageDetailsRepository(packageManager)));

        List<LocalPermissionData> permissions = viewModel.getPermissions().getValue();
        // SHARED is requested by two apps and RARE by only one. Most-requested-first ordering
        // therefore puts SHARED at index 0.
        LocalPermissionData shared = permissions.get(0);
        assertEquals("com.example.permission.SHARED", shared.getPermissionData().getName());
        assertEquals(2, shared.getPermissionStatusList().size());
        // The assertions expect statuses in install order: index 0 is com.example.one (granted)
        // and index 1 is com.example.two (not granted).
        assertTrue(shared.getPermissionStatusList().get(0).isGranted());
        assertFalse(shared.getPermissionStatusList().get(1).isGranted());
        // RARE is found by name instead of by index, so the test does not fix its position among
        // the remaining permissions.
        assertTrue(permissions.stream().anyMatch(p -> p.getPermissionData().getName().equals("com.example.permission.RARE")
                && p.getPermissionStatusList().size() == 1));
        // Equal done and total counts show that every package was processed by the time the values
        // are read.
        assertEquals(viewModel.getTotalCount().getValue(), viewModel.getDoneCount().getValue());
        assertFalse(viewModel.getLoadingState().getValue());
    }
}
