/*
 * Supplies the color theme manager by passing the given implementation through the module's
 * provider method, then null-checking it and returning that same implementation typed as the
 * ColorThemeManager interface.
 */
package app.theme;

import dagger.internal.Preconditions;
import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeManagerImpl;

public final class ColorThemeManagerProviderFactory {
  public static ColorThemeManager provideInstance(AndroidModule androidModule, ColorThemeManagerImpl colorThemeManager) {
    androidModule.provideColorThemeManager(colorThemeManager);
    Preconditions.checkNotNullFromProvides(colorThemeManager);
    return colorThemeManager;
  }
}
