/*
 * Returns the module's FragmentWatcherViewModel for the given activity, failing with an exception
 * instead of passing on a null result.
 */
package app.theme;

import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

import app.theme.watcher.FragmentWatcherViewModel;

public final class FragmentWatcherProviderFactory {
  public static FragmentWatcherViewModel provideInstance(ViewModelModule module, AppCompatActivity activity) {
    FragmentWatcherViewModel viewModel = module.provideFragmentWatcherViewModel(activity);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
