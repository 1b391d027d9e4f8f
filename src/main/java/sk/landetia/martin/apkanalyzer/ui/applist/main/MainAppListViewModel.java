/*
 * View model of the installed-app list. The constructor starts a load. Each load reads the
 * repository on the io executor, then publishes on the main executor. The list, its empty flag and
 * the shared FeatureAdapter are all updated together. The loading flag brackets every read, and
 * onRefreshClick uses it to refuse overlapping loads.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.analyzer.common.core.data.packages.PackageDetailsRepository;
import app.analyzer.common.core.ui.features.FeatureAdapter;
import core.app.shared.common.ui.base.FeatureViewModel;
import sk.landetia.martin.apkanalyzer.model.list.AppListData;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * The installed-app list, loaded when the view model is created and again on request.
 */
public final class MainAppListViewModel extends FeatureViewModel {
    private final PackageDetailsRepository packageDetailsRepository;
    private final SchedulerProvider schedulerProvider;
    private final FeatureAdapter adapter;
    /**
     * No initial value, so observers see nothing until the first read finishes.
     */
    private final MutableLiveData<List<AppListData>> apps = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>(false);

    public MainAppListViewModel(PackageDetailsRepository packageDetailsRepository, SchedulerProvider schedulerProvider, FeatureAdapter adapter) {
        this.packageDetailsRepository = packageDetailsRepository;
        this.schedulerProvider = schedulerProvider;
        this.adapter = adapter;
        load();
    }

    private void load() {
        // Set synchronously, before the background work, so that a refresh click arriving during
        // the read already sees true.
        loading.setValue(true);
        // Cleared so that the empty message is hidden while a new read runs.
        empty.setValue(false);
        schedulerProvider.io().execute(() -> {
            // Runs on the io executor, because querying every installed package can be slow.
            List<AppListData> installed = packageDetailsRepository.getInstalledApps();
            // Back on the main executor, since LiveData.setValue must be called on the main
            // thread.
            schedulerProvider.main().execute(() -> {
                apps.setValue(installed);
                adapter.setApps(installed);
                empty.setValue(installed.isEmpty());
                // Cleared last, so that a refresh can only start after all results are published.
                loading.setValue(false);
            });
        });
    }

    public LiveData<List<AppListData>> getApps() {
        return apps;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public FeatureAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reads the list again, unless a read is running.
     */
    public void onRefreshClick() {
        // Boolean.TRUE.equals also treats a null value as not loading. For example, a double tap
        // starts one read, and the second tap finds true and is ignored.
        if (!Boolean.TRUE.equals(loading.getValue())) {
            load();
        }
    }
}
