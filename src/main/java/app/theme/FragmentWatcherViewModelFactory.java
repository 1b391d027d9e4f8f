/*
 * Stateless ViewModel factory that creates a fresh FragmentWatcherViewModel with no arguments.
 */
package app.theme;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.theme.watcher.FragmentWatcherViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FragmentWatcherViewModelFactory implements ViewModelProvider.Factory {

  FragmentWatcherViewModelFactory() {
  }

  @Override
  public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // The requested class is only null-checked; the same type is built for any request.
    return (T) new FragmentWatcherViewModel();
  }
}
