/*
 * Sets ManifestFragment's view model factory field, which must happen before onCreateView builds
 * the view model.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

public final class ManifestFragmentMembersInjector {
    /**
     * Writes the field directly, so it stays visible within this package.
     */
    public static void injectViewModelFactory(ManifestFragment instance, ManifestViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
