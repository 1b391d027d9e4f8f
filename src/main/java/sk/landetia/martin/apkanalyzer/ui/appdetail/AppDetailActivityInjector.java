/*
 * Lets the base activity inject an AppDetailActivity after casting the Hilt component to this
 * type.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

/**
 * Injector of AppDetailActivity; the component returned by its generatedComponent() implements it.
 */
public interface AppDetailActivityInjector {
    void inject(AppDetailActivity instance);
}
