/*
 * Writes the given factory straight into the fragment's viewModelFactory field, with no null
 * check, using the factory type from the definedpermission package.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission.AppDefinedPermissionFragmentViewModel;

public final class AppDefinedPermissionMembersInjector {
  public static void setViewModelFactory(
      AppDefinedPermissionFragment instance,
      AppDefinedPermissionFragmentViewModel.AppDefinedPermissionFragmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
