package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

public final class ProviderFragmentMembersInjector {
  public static void injectViewModel(ProviderDetailFragment instance,
      AppProviderDetailFragmentViewModel.ProviderDetailViewModelFactory viewModel) {
    // Direct assignment requires viewModel to be accessible from this package.
    instance.viewModel = viewModel;
  }
}
