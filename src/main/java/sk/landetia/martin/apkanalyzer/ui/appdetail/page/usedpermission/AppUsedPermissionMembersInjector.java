/*
 * Assigns the provided factory to the fragment's viewModelFactory field directly; there is no
 * check, so null is stored unchanged.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

public final class AppUsedPermissionMembersInjector {
  public static void setViewModelFactory(
      AppUsedPermissionFragment instance,
      AppUsedPermissionFragmentViewModel.AppUsedPermissionFragmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
