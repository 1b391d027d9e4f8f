/*
 * Returns the activity-scoped ColorThemeViewModel that the module builds from the activity and the
 * application color theme manager, throwing an exception if the module yields null.
 */
package app.theme;

import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeViewModel;

public final class ColorThemeViewModelProviderFactory {
  public static ColorThemeViewModel provideInstance(ViewModelModule module, AppCompatActivity activity, ColorThemeManager applicationColorThemeManager) {
    ColorThemeViewModel viewModel = module.provideColorThemeViewModel(activity, applicationColorThemeManager);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
