/*
 * Declares the single entry point the Hilt component uses to inject a GeneralDetailsFragment.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.general;

public interface GeneralFragmentInjector {
    void inject(GeneralDetailsFragment detailFragment);
}
