/*
 * Supplies the fully qualified name of PermissionListFragmentViewModel as a plain string for use
 * as a key.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

public final class PermissionListNameSupplier {
  /**
   * The key of PermissionListFragmentViewModel in the view model map; keep it in step with the
   * class name.
   */
  public static String getViewModelName() {
    return "sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel";
  }
}
