package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

public final class ReceiverFragmentMembersInjector {
  public static void injectViewModel(ReceiverDetailFragment instance,
      AppReceiverDetailFragmentViewModel.ReceiverDetailViewModelFactory viewModel) {
    // Direct assignment requires viewModel to be accessible from this package.
    instance.viewModel = viewModel;
  }
}
