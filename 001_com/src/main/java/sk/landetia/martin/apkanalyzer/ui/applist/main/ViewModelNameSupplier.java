package sk.landetia.martin.apkanalyzer.ui.applist.main;

public final class ViewModelNameSupplier implements k.a.a {
  /**
   * Stateless; every call returns the name from ViewModelNames.
   */
  public static String getViewModelName() {
    String className = ViewModelNames.getViewModelClassName();
    g.b.e_2.d(className);
    return className;
  }
}
