/*
 * ViewModel factory that builds a ColorThemeViewModel around the manager captured at construction.
 */
package app.theme;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.theme.color.ColorThemeManager;
import app.theme.color.ColorThemeViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ColorThemeViewModelFactory implements ViewModelProvider.Factory {

  final ColorThemeManager colorThemeManager;

  ColorThemeViewModelFactory(ColorThemeManager colorThemeManager) {
    this.colorThemeManager = colorThemeManager;
  }

  @Override
  public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");

    // modelClass is only null-checked; a ColorThemeViewModel is returned whatever class is
    // requested, so this factory suits only requests for that type.
    return (T) new ColorThemeViewModel(colorThemeManager);
  }
}
