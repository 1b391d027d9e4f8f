package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

public final class ReceiverFragmentMembersInjector {
  public static void injectViewModel(ReceiverDetailFragment instance,
      AppReceiverDetailFragmentViewModel.ReceiverDetailViewModelFactory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
