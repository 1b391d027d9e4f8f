/*
 * Copies the supplied ViewModel factory into the fragment's viewModelFactory field, the only
 * member this class sets.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.general;

public final class GeneralFragmentMembersInjector {

    public static void injectViewModel(GeneralDetailsFragment fragment, AppGeneralDetailsFragmentViewModel.GeneralViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
