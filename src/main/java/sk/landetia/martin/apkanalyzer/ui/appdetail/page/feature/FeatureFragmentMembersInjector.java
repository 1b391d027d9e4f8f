/*
 * Copies the supplied ViewModel factory into the fragment's viewModelFactory field, the only
 * member this class sets.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

public final class FeatureFragmentMembersInjector {

    public static void injectViewModel(FeatureDetailFragment fragment, AppFeatureDetailFragmentViewModel.FeatureViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
