package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tordabex.binding.callback.ClickListener;

import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel;

/**
 * Binds MainAppListViewModel to the app list screen: the list's adapter, the progress bar while
 * loading, the empty text when no app was found, and the button that reloads the list. Dirty
 * bits: 0x1 loading, 0x2 empty, 0x4 view model replaced, 0x8 full rebind.
 */
public class MainAppListFragmentBindingImpl extends MainAppListFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.TextView emptyText;
    private final View.OnClickListener refreshClickListener;
    private long mDirtyFlags = -1L;

    public MainAppListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 coordinator root, 1 app bar, 2 toolbar, 3 list, 4 progress bar, 5 empty text,
        // 6 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainAppListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 loading, 1 empty.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.emptyText = (android.widget.TextView) bindings[5];
        ((View) bindings[1]).setTag(null);
        this.coordinatorLayout.setTag(null);
        this.floatingActionButton.setTag(null);
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        refreshClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((MainAppListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainAppListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        MainAppListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefreshClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainAppListViewModel viewModel = this.viewModel;
        LiveData<Boolean> loading = null;
        LiveData<Boolean> empty = null;
        boolean loadingValue = false;
        boolean emptyValue = false;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            this.progressBar.setVisibility(loadingValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                empty = viewModel.getEmpty();
            }
            updateLiveDataRegistration(1, empty);
            emptyValue = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
            this.emptyText.setVisibility(emptyValue ? View.VISIBLE : View.GONE);
        }
        // The adapter is not observed; it is read again only for a new view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            sk.landetia.martin.apkanalyzer.util.binding.LoadingBinder.bind(this.recyclerView, true);
            this.floatingActionButton.setOnClickListener(refreshClickListener);
        }
    }
}
