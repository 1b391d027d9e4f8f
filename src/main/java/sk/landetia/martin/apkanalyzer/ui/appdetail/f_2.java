package sk.landetia.martin.apkanalyzer.ui.appdetail;

/**
 * Injector of AppDetailFragment; the component returned by its generatedComponent() implements it.
 */
public interface f_2 {
    void inject(AppDetailFragment instance);
}
