/*
 * Sets the page fragment's package-private factory from another class. It must run before the
 * page's onCreate, which hands the factory to the ViewModelProvider.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

public final class AppDetailPageMembersInjector {
    /**
     * Writes the field directly, so it stays visible within this package.
     */
    public static void injectViewModelFactory(AppDetailPageFragment<?, ?> instance, AppDetailFragmentViewModel.AppDetailViewModelFactory viewModelFactory) {
        instance.appDetailViewModelFactory = viewModelFactory;
    }
}
