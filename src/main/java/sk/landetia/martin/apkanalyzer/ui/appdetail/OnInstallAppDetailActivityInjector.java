/*
 * Lets the base activity inject an OnInstallAppDetailActivity after casting the Hilt component to
 * this type.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

/**
 * Injector of OnInstallAppDetailActivity; the component returned by its generatedComponent() implements it.
 */
public interface OnInstallAppDetailActivityInjector {
    void inject(OnInstallAppDetailActivity instance);
}
