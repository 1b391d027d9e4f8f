/*
 * Hosts the detail screen. It reads the request from its arguments, gets a view model built by the
 * injected factory, binds it to the layout and fills the pager with one page per tab. Intents
 * posted by the view model are started, with a toast when nothing handles them. Close events go to
 * the shared UiState, which the hosting activity watches in order to finish. viewModelFactory and
 * uiState must be injected before onCreateView runs, because both are read there.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;
import com.tordabex.databinding.AppDetailFragmentBinding;

import app.analyzer.common.core.data.state.UiState;
import sk.landetia.martin.apkanalyzer.ui.HiltFragment;
import sk.landetia.martin.apkanalyzer.util.ViewModelFactory;

/**
 * The detail screen of one package: its icon and name over the tabs of its pages.
 */
public class AppDetailFragment extends HiltFragment {
    /**
     * The key under which createArguments stores the request and getRequest reads it back.
     */
    private static final String ARG_REQUEST = "request";

    AppDetailFragmentViewModel.AppDetailViewModelFactory viewModelFactory;
    UiState uiState;

    public static AppDetailFragment newInstance(AppDetailRequest request) {
        AppDetailFragment fragment = new AppDetailFragment();
        fragment.setArguments(createArguments(request));
        return fragment;
    }

    /**
     * Arguments carrying the request; the detail fragment and its pages take them.
     */
    public static Bundle createArguments(AppDetailRequest request) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_REQUEST, request);
        return arguments;
    }

    /**
     * Throws a ClassCastException if the key holds another type. Arguments made by createArguments
     * always hold an AppDetailRequest.
     */
    public static AppDetailRequest getRequest(Bundle arguments) {
        return (AppDetailRequest) arguments.getSerializable(ARG_REQUEST);
    }

    @Override
    protected void inject(Object component) {
        ((AppDetailFragmentInjector) component).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppDetailRequest request = getRequest(requireArguments());
        // The view model lives in this fragment's store, so the factory lambda runs only on first
        // creation. The pages' later lookups through requireParentFragment get this same instance.
        AppDetailFragmentViewModel viewModel = new ViewModelProvider(this,
                new ViewModelFactory(() -> viewModelFactory.create(request))).get(AppDetailFragmentViewModel.class);
        AppDetailFragmentBinding binding = AppDetailFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The child fragment manager makes the pages children of this fragment, which lets each
        // page find this view model through requireParentFragment.
        binding.viewPager.setAdapter(new AppDetailPagerAdapter(getChildFragmentManager(), requireContext(), request));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // An intent that no activity can handle shows a short toast, and the screen stays open.
        viewModel.getOpenEvents().observeEvents(getViewLifecycleOwner(), intent -> {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), R.string.analyzer_cannot_start, Toast.LENGTH_SHORT).show();
            }
        });
        // The fragment does not finish the activity itself. It flags the close on UiState, and
        // BaseAppDetailActivity observes that flag.
        viewModel.getCloseEvents().observeEvents(getViewLifecycleOwner(), close -> uiState.requestClose());
        return binding.getRoot();
    }
}
