/*
 * Base of every detail page. onCreate finds the detail screen's view model in the parent
 * fragment's store and builds the page view model around it. onCreateView inflates the layout,
 * binds the page view model, and observes the adapter's dialog and navigation events. Subclasses
 * give the view model class, build it from the parent, and may change the layout. The factory
 * field must be injected before onCreate, and the page must be a child of AppDetailFragment with
 * arguments from createArguments.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailRequest;
import sk.landetia.martin.apkanalyzer.util.ViewModelFactory;

/**
 * One page of the detail screen's pager. It shares the detail screen's view model, builds its own
 * page view model from it, and acts on what the page's rows ask for: a dialog, an intent, or a
 * copied text.
 */
public abstract class AppDetailPageFragment<VM extends AppDetailPageFragmentViewModel, BINDING extends ViewDataBinding> extends Fragment {
    /**
     * Used only if the parent's store has no detail view model yet; otherwise the existing
     * instance is returned and this factory is not called.
     */
    AppDetailFragmentViewModel.AppDetailViewModelFactory appDetailViewModelFactory;
    private VM pageViewModel;
    private BINDING binding;

    protected abstract Class<VM> getViewModelClass();

    protected abstract VM createViewModel(AppDetailFragmentViewModel parent);

    /**
     * The page's layout; the page shell unless a page has its own.
     */
    protected int getLayoutId() {
        return R.layout.cf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDetailRequest request = AppDetailFragment.getRequest(requireArguments());
        // The detail fragment created this view model in its own store first, so the pages get
        // the same instance.
        AppDetailFragmentViewModel parent = new ViewModelProvider(requireParentFragment(),
                new ViewModelFactory(() -> appDetailViewModelFactory.create(request))).get(AppDetailFragmentViewModel.class);
        // The page's view model lives in this page's store, so createViewModel runs once per store
        // and the model outlives view recreation in the pager.
        pageViewModel = new ViewModelProvider(this, new ViewModelFactory(() -> createViewModel(parent))).get(getViewModelClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's generated binding must be of type BINDING, because getBinding hands it out
        // as that type.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Variable 2 is the view model in every page layout.
        binding.setVariable(2, pageViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The adapter belongs to the view model and outlives the view, so each new view observes
        // it again with its own lifecycle owner.
        AppDetailPageAdapter<?> adapter = pageViewModel.getAdapter();
        adapter.getDialogEvents().observeEvents(getViewLifecycleOwner(), event -> new AlertDialog.Builder(requireContext())
                .setTitle(event.getTitle().getText(requireContext()))
                .setMessage(event.getMessage().getText(requireContext()))
                .setPositiveButton(android.R.string.ok, null)
                .show());
        adapter.getNavigationEvents().observeEvents(getViewLifecycleOwner(), this::navigate);
        return binding.getRoot();
    }

    public VM getPageViewModel() {
        return pageViewModel;
    }

    public BINDING getBinding() {
        return binding;
    }

    private void navigate(AppDetailPageAdapter.NavigationEvent event) {
        Context context = requireContext();
        // An attached intent takes precedence over the text. If the start fails, whether no
        // activity is found or it is denied, a toast appears and nothing is copied.
        if (event.getIntent() != null) {
            try {
                startActivity(event.getIntent());
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(context, R.string.analyzer_cannot_start, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        CharSequence text = event.getText().getText(context);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(context, R.string.analyzer_copied, Toast.LENGTH_SHORT).show();
    }
}
