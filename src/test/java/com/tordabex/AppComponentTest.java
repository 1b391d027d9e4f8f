/*
 * Starts AppDetailActivity under Robolectric to check three things. The app's dependency setup
 * fills the activity's injected fields, the detail fragment gets a view, and a ViewModelProvider
 * on the activity can build the mapped view models, including a main app list that loads from the
 * package manager.
 */
package com.tordabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailActivity;
import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void runningAppsComponentInjectsActivityAndFragmentAndMakesTheMappedViewModels() {
        // The test application must be an AssistantApp, or this cast fails.
        AssistantApp app = (AssistantApp) RuntimeEnvironment.getApplication();
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class,
                AppDetailActivity.newIntent(app, app.getPackageName())).setup().get();

        assertNotNull(activity.themeManager);
        assertNotNull(activity.colorThemeViewModel);
        assertNotNull(activity.fragmentWatcher);
        assertNotNull(activity.uiState);
        // The detail fragment's view is made by its injected view model factory.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.analyzer_detail_container).getView());
        ViewModelProvider viewModels = new ViewModelProvider(activity);
        // A non-null adapter shows that the permission view model was constructed, whatever the
        // state of its list.
        assertNotNull(viewModels.get(PermissionListFragmentViewModel.class).getAdapter());
        // The list comes from the package manager of the application the component was built from.
        MainAppListViewModel apps = viewModels.get(MainAppListViewModel.class);
        // The list loads asynchronously, so waitFor runs the main looper until it arrives, for up
        // to about ten seconds.
        TestBackend.waitFor(() -> apps.getApps().getValue() != null);
        // Expects the app's own package at index 0 of the loaded list.
        assertEquals(app.getPackageName(), apps.getApps().getValue().get(0).getPackageName());
    }
}
