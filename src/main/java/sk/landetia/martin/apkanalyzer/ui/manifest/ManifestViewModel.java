/*
 * Starts reading the requested manifest as soon as it is constructed, on the io executor. Results
 * are published on the main executor, through two LiveData values observed by ManifestFragment.
 * viewState starts at loading and changes exactly once per view model. A new read needs a new
 * instance.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analyzer.common.core.data.files.ManifestHelper;
import app.analyzer.common.core.data.notifications.NotificationHelper;
import app.manifest.ManifestReader;
import app.theme.manager.ThemeManager;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * Reads a package's AndroidManifest.xml as indented text. The view state is the displayed child
 * of the manifest page: loading, error (nothing readable), then the text.
 */
public final class ManifestViewModel extends ViewModel {
    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_CONTENT = 2;

    /**
     * Initialized to loading, so the page shows its loading child before the read finishes.
     */
    private final MutableLiveData<Integer> viewState = new MutableLiveData<>(STATE_LOADING);
    private final MutableLiveData<String> manifest = new MutableLiveData<>();

    public ManifestViewModel(ManifestRequest request, ThemeManager themeManager, ManifestReader manifestReader,
                             SchedulerProvider schedulerProvider, ManifestHelper manifestHelper, NotificationHelper notificationHelper) {
        // The read runs off the main thread; the results are posted back through the main
        // executor.
        schedulerProvider.io().execute(() -> {
            // The reader falls back to the APK file when no package of the name is installed.
            String text = manifestReader.getManifest(request.getPackageName() != null ? request.getPackageName() : "",
                    request.getApkPath() != null ? request.getApkPath() : "");
            schedulerProvider.main().execute(() -> {
                // The text is set before the state, so the TextView is filled by the time its
                // child becomes visible.
                manifest.setValue(text);
                // An empty result selects error (1); any other text selects content (2).
                viewState.setValue(text.isEmpty() ? STATE_ERROR : STATE_CONTENT);
            });
        });
    }

    public LiveData<String> getManifest() {
        return manifest;
    }

    public LiveData<Integer> getViewState() {
        return viewState;
    }

    public interface Factory {
        ManifestViewModel create(ManifestRequest request);
    }
}
