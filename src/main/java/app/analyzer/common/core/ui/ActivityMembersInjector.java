/*
 * Static setters that write the theme manager, color theme view model, UI state and fragment
 * watcher straight into fields of BaseAppDetailActivity. Those fields must be visible from this
 * package. The activity can rely on them only after these setters have run, and a second call
 * replaces the earlier value.
 */
package app.analyzer.common.core.ui;

import app.analyzer.common.core.data.state.UiState;
import app.theme.color.ColorThemeViewModel;
import app.theme.manager.ThemeManager;
import app.theme.watcher.FragmentWatcherViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.BaseAppDetailActivity;

/**
 * Writes the injected members of the detail activities.
 */
public final class ActivityMembersInjector {
    public static void injectThemeManager(BaseAppDetailActivity instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectColorThemeViewModel(BaseAppDetailActivity instance, ColorThemeViewModel colorThemeViewModel) {
        instance.colorThemeViewModel = colorThemeViewModel;
    }

    public static void injectUiState(BaseAppDetailActivity instance, UiState uiState) {
        instance.uiState = uiState;
    }

    public static void injectFragmentWatcher(BaseAppDetailActivity instance, FragmentWatcherViewModel fragmentWatcher) {
        instance.fragmentWatcher = fragmentWatcher;
    }
}
