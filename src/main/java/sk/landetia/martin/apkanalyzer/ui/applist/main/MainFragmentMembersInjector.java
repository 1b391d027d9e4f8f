/*
 * Helper that writes a UiState straight into the uiState field of a MainAppListFragment.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

import app.analyzer.common.core.data.state.UiState;

public final class MainFragmentMembersInjector {

    public static void injectUiState(MainAppListFragment instance, UiState uiState) {
        instance.uiState = uiState;
    }
}
