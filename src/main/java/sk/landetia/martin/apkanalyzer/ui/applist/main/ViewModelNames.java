/*
 * Returns the fully qualified class name of MainAppListViewModel as a fixed string.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

public final class ViewModelNames {
  public static String getViewModelClassName() {
    return "sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel";
  }
}
