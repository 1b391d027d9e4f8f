/*
 * Declares the single entry point the Hilt component uses to inject a FeatureDetailFragment.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

public interface FeatureFragmentInjector {
    void inject(FeatureDetailFragment detailFragment);
}
