/*
 * Binds AppDetailPageFragmentViewModel to a ViewAnimator root and a RecyclerView. The view-state
 * LiveData picks the displayed child, and the model's adapter is set on the list. Three dirty bits
 * drive executeBindings: 0x1 view-state value changed, 0x2 view model replaced, 0x4 full
 * invalidate. The LiveData is observed as local field 0, so each value change sets 0x1 through
 * onFieldChange and leads to a rebind.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.util.binding.LoadingBinder;

public class AppDetailPageFragmentBindingImpl extends AppDetailPageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps two view ids to slots 2 and 3, which the constructor casts to the progress bar and
        // the error TextView.
        sViewsWithIds.put(R.id.md, 2);
        sViewsWithIds.put(R.id.mc, 3);
    }

    private final RecyclerView mboundView1;
    /**
     * This is -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ViewAnimator mboundView0;

    public AppDetailPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppDetailPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single tracked LiveData, the view state, under local field id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ProgressBar) bindings[2]
        );
        this.mboundView0 = (ViewAnimator) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in every mask tested (0x7, 0x6, 0x4), so a full pass re-applies everything,
            // including the LoadingBinder call.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and other ids return false.
        if (2 == variableId) {
            setViewModel((AppDetailPageFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AppDetailPageFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 re-reads the adapter and view state and re-registers the observer. It does not
            // rerun the LoadingBinder step, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIntegerChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onIntegerChanged(LiveData<Integer> ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a value change, marks the view-state bit.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateInt = 0;
        AppDetailPageAdapter viewModelAdapter = null;
        LiveData<Integer> viewModelViewState = null;
        AppDetailPageFragmentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The adapter is read only under 0x6. A view-state change alone (0x1) leaves
            // viewModelAdapter null, and the setAdapter step below is skipped, so the current
            // adapter stays.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.getAdapter()
                viewModelAdapter = viewModel.getAdapter();
            }
            // The view state is read on every pass, because any bit in 0x7 needs its value for
            // setDisplayedChild.
            if (viewModel != null) {
                // read viewModel.getViewState()
                viewModelViewState = viewModel.getViewState();
            }
            // Passing the LiveData just read moves the observer to the current model's LiveData,
            // or removes it when the model is null.
            updateLiveDataRegistration(0, viewModelViewState);


            // read viewModel.getViewState().getValue()
            viewModelViewStateInt = ViewDataBinding.safeUnbox(viewModelViewState != null ? viewModelViewState.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setDisplayedChild(viewModelViewStateInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model this sets a null adapter on the list.
            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate, always with true, and does not depend on the model.
            LoadingBinder.bind(this.mboundView1, true);
        }
    }
}
