/*
 * Binds a permission list view model to its screen. A loading flag switches between the loading
 * bar and the list, a done count and a total count drive the bar's progress, and the view model's
 * adapter feeds the list. These three values are LiveData, so the binding registers observers on
 * them; a change reaches onFieldChange, which sets that value's dirty bit, and executeBindings
 * later redraws only the views whose masks include a set bit. setViewModel sets its own bit, and
 * invalidateAll sets a full-rebind bit that also installs the toolbar icon and its click handler.
 */
package com.tordabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

public class PermissionListBindingImpl extends PermissionListBinding implements com.tordabex.binding.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view in slot 4, the app bar, is found by its id, so it has no binding tag to clear
        // below.
        sViewsWithIds.put(R.id.d8, 4);
    }
    @NonNull
    private final android.widget.LinearLayout container;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PermissionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 container, 1 toolbar, 2 loading bar, 3 list, 4 app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PermissionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData fields are observed: loadingState in slot 0, doneCount in slot 1 and
        // totalCount in slot 2. These slots must match the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (sk.landetia.martin.apkanalyzer.views.LoadingBarView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.loadingBar.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tordabex.binding.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone marks every group dirty, because each mask tested in executeBindings
                // (0x19, 0x18, 0x1e and 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x19, 0x18 and 0x1e. A new view model therefore re-reads all
            // three LiveData values and the adapter, but skips the toolbar setup under 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any slot beyond 2 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDoneCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState, int fieldId) {
        // Only field id 0 counts as a change. Returning true lets the base class schedule a rebind
        // for the 0x1 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoneCount(androidx.lifecycle.LiveData<java.lang.Integer> DoneCount, int fieldId) {
        // Bit 0x2 falls only in mask 0x1e, so a new done count redraws the progress but leaves
        // visibility and the adapter alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> TotalCount, int fieldId) {
        // The total count works the same way with bit 0x4, which is also only in mask 0x1e.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model bound does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNavigationClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock so that bits set by a LiveData
            // change during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        int viewModelLoadingStateViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDoneCount = null;
        sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListAdapter viewModelAdapter = null;
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDoneCountGetValue = null;
        boolean viewModelLoadingStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registering on each pass moves the observer to whatever LiveData the current
                // view model returns. A null view model passes null, which drops the old
                // registration.
                updateLiveDataRegistration(0, viewModelLoadingState);

                // safeUnbox turns a null LiveData or an unset value into false, so the list shows
                // and the bar hides until loading is reported true.
                viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingStateGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.loadingState.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingStateViewVISIBLEViewGONE = ((viewModelLoadingStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loadingState.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingStateViewGONEViewVISIBLE = ((viewModelLoadingStateGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Mask 0x18 leaves out the LiveData bits, so the adapter is re-read only for a new view
        // model or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    viewModelDoneCount = viewModel.getDoneCount();
                    viewModelTotalCount = viewModel.getTotalCount();
                }
            // Both count slots are registered together, because a change to either count dirties
            // the pair through mask 0x1e.
            updateLiveDataRegistration(1, viewModelDoneCount);
            updateLiveDataRegistration(2, viewModelTotalCount);


                // A count stays null when its LiveData is null or unset, and both values are still
                // handed to bindProgress.
                viewModelDoneCountGetValue = viewModelDoneCount != null ? viewModelDoneCount.getValue() : null;
                viewModelTotalCountGetValue = viewModelTotalCount != null ? viewModelTotalCount.getValue() : null;
        }
        }
        // Example: a loading value of true makes the bar VISIBLE and the list GONE. False or null
        // gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            sk.landetia.martin.apkanalyzer.views.LoadingBarBinder.bindProgress(this.loadingBar, viewModelDoneCountGetValue, viewModelTotalCountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full invalidation. The list's LoadingBinder call, the hamburger
            // icon and the navigation click handler are therefore set once, not on every data
            // change.
            sk.landetia.martin.apkanalyzer.util.binding.LoadingBinder.bind(this.recyclerView, true);
            sk.landetia.martin.apkanalyzer.util.binding.ToolbarBinder.setNavigationIcon(this.toolbar, sk.landetia.martin.apkanalyzer.views.toolbar.NavigationIcon.HAMBURGER);
            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.doneCount
        flag 2 (0x4L): viewModel.totalCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): viewModel.loadingState.getValue() is false
        flag 6 (0x40L), flag 8 (0x100L): viewModel.loadingState.getValue() is true
    flag mapping end*/
}
