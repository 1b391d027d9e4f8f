/*
 * Lets the base fragment's inject hand a defined-permission fragment to the component.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

public interface AppDefinedPermissionInjector {

  void injectDefinedPermission(AppDefinedPermissionFragment fragment);
}
