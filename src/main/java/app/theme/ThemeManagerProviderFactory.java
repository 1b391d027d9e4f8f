/*
 * Returns the activity-scoped ThemeManager built by the module, typed as the interface, and
 * rejects a null result.
 */
package app.theme;

import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

import app.theme.manager.ThemeManager;

public final class ThemeManagerProviderFactory {
  public static ThemeManager provideInstance(ViewModelModule module, AppCompatActivity activity) {
    ThemeManager manager = module.provideThemeManagerViewModel(activity);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
