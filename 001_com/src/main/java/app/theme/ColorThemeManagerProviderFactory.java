package app.theme;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeManagerImpl;

public final class ColorThemeManagerProviderFactory implements k.a.a{
  /**
   * Returns the same ColorThemeManagerImpl instance that was passed in, typed as
   * ColorThemeManager.
   */
  public static ColorThemeManager provideInstance(AndroidModule androidModule, ColorThemeManagerImpl colorThemeManager) {
    androidModule.provideColorThemeManager(colorThemeManager);
    g.b.e_2.d(colorThemeManager);
    return (ColorThemeManager) colorThemeManager;
  }
}
