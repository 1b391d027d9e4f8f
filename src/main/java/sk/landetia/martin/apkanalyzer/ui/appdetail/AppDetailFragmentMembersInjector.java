/*
 * Sets AppDetailFragment's package-private fields from outside it. Both setters must run before
 * the fragment creates its view, which reads both fields.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import app.analyzer.common.core.data.state.UiState;

public final class AppDetailFragmentMembersInjector {
    /**
     * These write the fields directly, so they stay visible within this package.
     */
    public static void injectViewModelFactory(AppDetailFragment instance, AppDetailFragmentViewModel.AppDetailViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Supplies the UiState on which the fragment flags a close request.
     */
    public static void injectUiState(AppDetailFragment instance, UiState uiState) {
        instance.uiState = uiState;
    }
}
