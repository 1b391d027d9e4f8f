/*
 * Lets the base fragment's inject hand a used-permission fragment to the component.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

public interface AppUsedPermissionComponent {

  void injectUsedPermission(AppUsedPermissionFragment fragment);
}
