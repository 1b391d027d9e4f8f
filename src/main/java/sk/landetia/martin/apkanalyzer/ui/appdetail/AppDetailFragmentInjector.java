/*
 * Lets AppDetailFragment's inject cast the Hilt component to this type and inject the fragment.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

/**
 * Injector of AppDetailFragment; the component returned by its generatedComponent() implements it.
 */
public interface AppDetailFragmentInjector {
    void inject(AppDetailFragment instance);
}
