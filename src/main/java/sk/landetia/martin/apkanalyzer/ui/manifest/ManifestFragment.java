/*
 * Manifest page. newInstance stores the request in the fragment's arguments. onCreateView reads it
 * back and gets or creates a ManifestViewModel scoped to this fragment. It then wires two LiveData
 * values: the view state picks the ViewAnimator's child, and the manifest text fills the TextView.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.HiltFragment;
import sk.landetia.martin.apkanalyzer.util.ViewModelFactory;

/**
 * Shows a package's AndroidManifest.xml; the last page of the detail screen.
 */
public class ManifestFragment extends HiltFragment {
    private static final String ARG_REQUEST = "manifest_request";

    ManifestViewModel.Factory viewModelFactory;

    /**
     * Storing the request as a Serializable argument lets the fragment rebuild it after the system
     * recreates the fragment.
     */
    public static ManifestFragment newInstance(ManifestRequest request) {
        ManifestFragment fragment = new ManifestFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_REQUEST, request);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(Object component) {
        ((ManifestFragmentInjector) component).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ManifestRequest request = (ManifestRequest) requireArguments().getSerializable(ARG_REQUEST);
        // The factory lambda runs only when no ManifestViewModel is stored for this fragment yet.
        // After rotation the existing one is reused, so the manifest is not read again.
        ManifestViewModel viewModel = new ViewModelProvider(this,
                new ViewModelFactory(() -> viewModelFactory.create(request))).get(ManifestViewModel.class);
        View root = inflater.inflate(R.layout.analyzer_manifest, container, false);
        ViewAnimator states = root.findViewById(R.id.analyzer_manifest_states);
        TextView text = root.findViewById(R.id.analyzer_manifest_text);
        // The state number is used directly as the child index, so the layout's children must be
        // in the order loading, error, content (0, 1, 2).
        viewModel.getViewState().observe(getViewLifecycleOwner(), states::setDisplayedChild);
        viewModel.getManifest().observe(getViewLifecycleOwner(), text::setText);
        return root;
    }
}
