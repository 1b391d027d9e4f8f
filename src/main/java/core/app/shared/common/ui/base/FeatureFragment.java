/*
 * Base fragment that gets its view model in onCreate and hands it to subclasses.
 */
package core.app.shared.common.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment showing one view model, obtained from the fragment's default view model factory when
 * the fragment is created.
 */
public abstract class FeatureFragment<VM extends FeatureViewModel> extends Fragment {
    private VM viewModel;

    protected abstract Class<VM> getViewModelClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so after a configuration change the same instance comes back;
        // getViewModelClass must already work at this point.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
    }

    protected VM getViewModel() {
        // Null before onCreate has run.
        return viewModel;
    }
}
