/*
 * Loads one package on the io executor and publishes it as LiveData on the main executor, for the
 * detail screen and its pages. The constructor starts the load at once, so the getters can be
 * observed before it finishes. show then either fills appDetail, title, titleVisible and icon and
 * switches to content, or sets a fallback title and the error state. Icon and navigation clicks
 * become one-shot events, which AppDetailFragment turns into an activity start or a close request.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analyzer.common.core.data.files.AppDetailUtils;
import app.analyzer.common.core.data.files.AppRepository;
import app.analyzer.common.core.data.files.ManifestHelper;
import app.analyzer.common.core.data.notifications.NotificationHelper;
import app.analyzer.common.core.data.packages.AppDetailRepository;
import app.analyzer.common.core.data.theme.StorageHelper;
import app.theme.color.ColorThemeViewModel;
import app.theme.manager.ThemeManager;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.util.LiveEvent;
import sk.landetia.martin.apkanalyzer.util.TextInfo;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * Loads one package for the detail screen and its pages. The view state is the displayed child
 * of the screen's switcher: loading, error, then the pages.
 */
public final class AppDetailFragmentViewModel extends ViewModel {
    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_CONTENT = 2;

    private final AppDetailRequest request;
    private final AppDetailHelper appDetailHelper;
    private final PackageManager packageManager;
    /**
     * Starts at loading, and show sets it exactly once, to error or content. The pages watch it to
     * learn when appDetail can be read.
     */
    private final MutableLiveData<Integer> viewState = new MutableLiveData<>(STATE_LOADING);
    private final MutableLiveData<AppDetailData> appDetail = new MutableLiveData<>();
    private final MutableLiveData<TextInfo> title = new MutableLiveData<>();
    /**
     * Only a loaded package makes this true; on error it stays false.
     */
    private final MutableLiveData<Boolean> titleVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Drawable> icon = new MutableLiveData<>();
    private final LiveEvent<Intent> openEvents = new LiveEvent<>();
    private final LiveEvent<Boolean> closeEvents = new LiveEvent<>();

    public AppDetailFragmentViewModel(AppDetailRequest request, SchedulerProvider schedulerProvider,
                                      AppDetailRepository appDetailRepository, StorageHelper storageHelper,
                                      ThemeManager themeManager, AppDetailHelper appDetailHelper,
                                      AppDetailUtils appDetailUtils, NotificationHelper notificationHelper,
                                      AppRepository appRepository, ManifestHelper manifestHelper,
                                      PackageManager packageManager, ColorThemeViewModel colorThemeViewModel) {
        this.request = request;
        this.appDetailHelper = appDetailHelper;
        this.packageManager = packageManager;
        // The repository call runs off the main thread. Its result goes back to the main executor
        // because show uses setValue, which must run on the main thread.
        schedulerProvider.io().execute(() -> {
            AppDetailData detail = appDetailRepository.getAppDetail(request);
            schedulerProvider.main().execute(() -> show(detail));
        });
    }

    private void show(AppDetailData detail) {
        // When the package cannot be read, the title falls back to the package name, or else to
        // the APK path. For example, forApk("/data/x.apk") titles the error screen "/data/x.apk".
        if (detail == null) {
            title.setValue(TextInfo.TextInfoFactory.fromString(request.getPackageName() != null ? request.getPackageName() : request.getApkPath()));
            viewState.setValue(STATE_ERROR);
            return;
        }
        // appDetail is set before viewState turns to content, because pages read appDetail as soon
        // as they see content.
        appDetail.setValue(detail);
        title.setValue(TextInfo.TextInfoFactory.fromString(detail.getLabel()));
        titleVisible.setValue(true);
        icon.setValue(detail.getIcon());
        // Set last, so that observers of the state find appDetail, title and icon already filled.
        viewState.setValue(STATE_CONTENT);
    }

    public AppDetailRequest getRequest() {
        return request;
    }

    /**
     * Set once the package is loaded; stays empty when it cannot be read.
     */
    public LiveData<AppDetailData> getAppDetail() {
        return appDetail;
    }

    public LiveData<Integer> getViewState() {
        return viewState;
    }

    public LiveData<TextInfo> getTitle() {
        return title;
    }

    public LiveData<Boolean> getTitleVisible() {
        return titleVisible;
    }

    public LiveData<Drawable> getIcon() {
        return icon;
    }

    /**
     * Intents to start for the package.
     */
    public LiveEvent<Intent> getOpenEvents() {
        return openEvents;
    }

    public LiveEvent<Boolean> getCloseEvents() {
        return closeEvents;
    }

    /**
     * Opens the installed app, or its settings page; an APK file that is not installed has
     * nothing to open.
     */
    public void onIconClick() {
        AppDetailData detail = appDetail.getValue();
        // A file request has no package name, so nothing is posted. A loaded detail is needed for
        // its PackageInfo.
        if (detail == null || request.getPackageName() == null) {
            return;
        }
        // The intent targets the package name from the loaded PackageInfo, not the one in the
        // request.
        openEvents.post(appDetailHelper.getOpenIntent(packageManager, detail.getPackageInfo().packageName));
    }

    public void onNavigationClick() {
        // AppDetailFragment forwards this to UiState, and the activity then finishes.
        closeEvents.post(true);
    }

    /**
     * The injected factory takes the request as an argument because the request is only known from
     * the fragment arguments.
     */
    public interface AppDetailViewModelFactory {
        AppDetailFragmentViewModel create(AppDetailRequest request);
    }
}
