package app.theme;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.watcher.FragmentWatcherViewModel;

public final class FragmentWatcherProviderFactory implements k.a.a{
  /**
   * Builds the fragment watcher view model through the module, scoped to the given activity.
   */
  public static FragmentWatcherViewModel provideInstance(ViewModelModule module, AppCompatActivity activity) {
    FragmentWatcherViewModel viewModel = module.provideFragmentWatcherViewModel(activity);
    g.b.e_2.d(viewModel);
    return (FragmentWatcherViewModel) viewModel;
  }
}
