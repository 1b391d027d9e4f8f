package app.theme;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeViewModel;

public final class ColorThemeViewModelProviderFactory implements k.a.a{
  /**
   * Static entry point that builds the color theme view model through the module for this
   * activity.
   */
  public static ColorThemeViewModel provideInstance(ViewModelModule module, AppCompatActivity activity, ColorThemeManager applicationColorThemeManager) {
    ColorThemeViewModel provider = module.provideColorThemeViewModel(activity, applicationColorThemeManager);
    g.b.e_2.d(provider);
    return (ColorThemeViewModel) provider;
  }
}
