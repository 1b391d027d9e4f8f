/*
 * Installed-app list screen. It inflates its data-bound layout and hands it the view model taken
 * from the base class. Loading, refreshing and the list's contents all live in
 * MainAppListViewModel.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordabex.databinding.MainAppListFragmentBinding;

import app.analyzer.common.core.data.state.UiState;

/**
 * The installed-app list screen; a page of the main activity.
 */
public class MainAppListFragment extends HiltInjectedFragment<MainAppListViewModel> {
    UiState uiState;

    @Override
    protected Class<MainAppListViewModel> getViewModelClass() {
        return MainAppListViewModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainAppListFragmentBinding binding = MainAppListFragmentBinding.inflate(inflater, container, false);
        // The layout reads the list, the flags and the adapter straight from the view model.
        binding.setViewModel(getViewModel());
        // Without a lifecycle owner, the layout would keep the first LiveData values and never
        // update.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
