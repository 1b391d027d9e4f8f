/*
 * Sets the fragment's viewModelFactory field directly; a null factory is stored as is, with no
 * check.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

public final class AppServiceDetailMembersInjector {
  public static void setViewModelFactory(
      AppServiceDetailFragment instance,
      AppServiceDetailFragmentViewModel.AppServiceDetailFragmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
