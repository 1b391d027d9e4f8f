package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

public final class ProviderFragmentMembersInjector {
  public static void injectViewModel(ProviderDetailFragment instance,
      AppProviderDetailFragmentViewModel.ProviderDetailViewModelFactory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
