/*
 * Builds the activity-scoped view models and the AppCompatActivity cast for the dependency graph.
 * Each provider first null-checks its parameters, then asks a ViewModelProvider bound to the
 * activity for the type. The factory it supplies runs only when the activity's store has no
 * instance yet. The provider then calls init with the current activity before returning the
 * result.
 */
package app.theme;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeViewModel;
import app.theme.manager.ThemeManager;
import app.theme.manager.ThemeManagerImpl;
import app.theme.watcher.FragmentWatcherViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewModelModule {

  @NotNull
  public final ColorThemeViewModel provideColorThemeViewModel(@NotNull AppCompatActivity activity, @NotNull ColorThemeManager applicationColorThemeManager) {

    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(applicationColorThemeManager, "applicationColorThemeManager");

    final ColorThemeViewModel colorThemeViewModel = new ViewModelProvider(activity, new ColorThemeViewModelFactory(applicationColorThemeManager))
              .get(ColorThemeViewModel.class);

    // init runs on every call, including when an instance kept from an earlier activity is reused,
    // so the view model is rebound to the current activity.
    colorThemeViewModel.init(activity);

    return colorThemeViewModel;
  }

  @NotNull
  public final FragmentWatcherViewModel provideFragmentWatcherViewModel(@NotNull AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    final FragmentWatcherViewModel fragmentWatcher = new ViewModelProvider(activity, new FragmentWatcherViewModelFactory())
            .get(FragmentWatcherViewModel.class);

    fragmentWatcher.init(activity);

    return fragmentWatcher;
  }

  @NotNull
  public final ThemeManager provideThemeManagerViewModel(@NotNull AppCompatActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // The concrete ThemeManagerImpl that the factory builds is requested, then returned as the
    // ThemeManager interface.
    final ThemeManagerImpl themeManager = new ViewModelProvider(activity, new ThemeManagerViewModelFactory(activity))
            .get(ThemeManagerImpl.class);

    themeManager.init(activity);

    return themeManager;
  }

  @NotNull
  public final AppCompatActivity provideAppCompatActivity(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // Throws ClassCastException if the activity is not an AppCompatActivity.
    return (AppCompatActivity) activity;
  }
}
