package sk.landetia.martin.apkanalyzer.ui.appdetail;

/**
 * Injector of OnInstallAppDetailActivity; the component returned by its generatedComponent() implements it.
 */
public interface l_2 {
    void inject(OnInstallAppDetailActivity instance);
}
