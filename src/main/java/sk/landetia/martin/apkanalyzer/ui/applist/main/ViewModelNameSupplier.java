/*
 * Supplies the ViewModel class name from ViewModelNames and fails fast through Preconditions if it
 * is null.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

import dagger.internal.Preconditions;

public final class ViewModelNameSupplier {
  public static String getViewModelName() {
    String className = ViewModelNames.getViewModelClassName();
    Preconditions.checkNotNullFromProvides(className);
    return className;
  }
}
