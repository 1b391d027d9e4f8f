package app.theme;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.manager.ThemeManager;

public final class ThemeManagerProviderFactory implements k.a.a{
  /**
   * Returns the module's ThemeManagerImpl, exposed to callers only as ThemeManager.
   */
  public static ThemeManager provideInstance(ViewModelModule module, AppCompatActivity activity) {
    ThemeManager manager = module.provideThemeManagerViewModel(activity);
    g.b.e_2.d(manager);
    return (ThemeManager) manager;
  }
}
