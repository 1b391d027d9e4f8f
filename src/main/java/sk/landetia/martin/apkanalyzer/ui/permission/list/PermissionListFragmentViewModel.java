/*
 * Builds the permission list for its screen and keeps the screen's state in LiveData. A list
 * already cached in PermissionRepository is shown at once. Otherwise the installed packages are
 * read on the io executor, grouped by PermissionListHelper, stored back in the repository and
 * shown on the main thread. The fragment observes the loading state, the progress counts and the
 * list, and the same list also fills the adapter this view model owns.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.analyzer.common.core.data.packages.PackageRepository;
import app.analyzer.common.core.data.permissions.PermissionRepository;
import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.util.LiveEvent;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * The permissions requested across the installed apps. The list is computed once per app run and
 * kept in the permission repository; while it is computed, the counts tell how many packages are
 * done of how many.
 */
public final class PermissionListFragmentViewModel extends ViewModel {
    /**
     * Starts false, so a screen whose list comes from the cache never shows loading; only the
     * background path sets it true.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    /**
     * Filled by postValue from the worker thread, so rapid updates may reach observers as only the
     * latest value. Null until the first package is done.
     */
    private final MutableLiveData<Integer> doneCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    private final MutableLiveData<List<LocalPermissionData>> permissions = new MutableLiveData<>();
    private final LiveEvent<Boolean> navigationClicks = new LiveEvent<>();
    private final PermissionListAdapter adapter = new PermissionListAdapter();

    public PermissionListFragmentViewModel(SchedulerProvider schedulerProvider, PermissionListHelper permissionListHelper,
                                           PermissionRepository permissionRepository, PackageRepository packageRepository) {
        // A non-null result counts as already computed and skips the package scan, even when it is
        // an empty list.
        List<LocalPermissionData> cached = permissionRepository.getPermissions();
        if (cached != null) {
            show(cached);
            return;
        }
        loadingState.setValue(true);
        schedulerProvider.io().execute(() -> {
            // GET_PERMISSIONS fills requestedPermissions on each PackageInfo, and the helper reads
            // that field.
            List<PackageInfo> packages = packageRepository.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            List<LocalPermissionData> result = permissionListHelper.createPermissionList(packages, packageRepository,
                    (done, total) -> {
                        doneCount.postValue(done);
                        totalCount.postValue(total);
                    });
            // Stored before the result is shown, so view models made later take the cached path.
            permissionRepository.setPermissions(result);
            // show uses setValue, which must run on the main thread, hence the hop through main().
            schedulerProvider.main().execute(() -> show(result));
        });
    }

    private void show(List<LocalPermissionData> result) {
        permissions.setValue(result);
        adapter.setPermissions(result);
        loadingState.setValue(false);
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Packages done so far.
     */
    public LiveData<Integer> getDoneCount() {
        return doneCount;
    }

    /**
     * Packages in all.
     */
    public LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public LiveData<List<LocalPermissionData>> getPermissions() {
        return permissions;
    }

    public PermissionListAdapter getAdapter() {
        return adapter;
    }

    public LiveEvent<Boolean> getNavigationClicks() {
        return navigationClicks;
    }

    public void onNavigationClick() {
        navigationClicks.post(true);
    }
}
