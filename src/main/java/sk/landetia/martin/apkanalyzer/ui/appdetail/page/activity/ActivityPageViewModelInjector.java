/*
 * Static helper that writes the given view-model factory into an AppActivityDetailPage's
 * viewModelFactory field.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

public final class ActivityPageViewModelInjector {
    public static void injectViewModel(AppActivityDetailPage page, AppActivityDetailFragmentViewModel.AppActivityDetailViewModelFactory viewModelFactory) {
        page.viewModelFactory = viewModelFactory;
    }
}
