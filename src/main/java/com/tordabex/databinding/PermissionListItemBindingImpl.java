/*
 * Binds a PermissionItemViewModel to a permission row: name and description text, a status line
 * whose plural form follows the number of permission statuses, a click listener, and a transition
 * name. Nothing is observed. Bits 0x1 (model replaced) and 0x2 (full invalidate) both make
 * executeBindings re-read the whole model chain and re-apply every view. The click listener is one
 * PermissionItemClickListener instance, created on first use and rebound to the current model on
 * each pass.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.location.xiaoba.R;

import java.util.List;

import sk.landetia.martin.apkanalyzer.model.detail.PermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.PermissionStatus;
import sk.landetia.martin.apkanalyzer.ui.permission.list.adapter.PermissionItemViewModel;
import sk.landetia.martin.apkanalyzer.util.binding.TextBinder;

public class PermissionListItemBindingImpl extends PermissionListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so every slot is filled from bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    // variables
    private PermissionItemClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * This is -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PermissionListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root ConstraintLayout, 1 the status view, 2 the description, 3 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PermissionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.permissionNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionDescriptionView.setTag(null);
        this.permissionStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Either bit leads to the same full re-apply, since the only mask tested is 0x3.
            mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted, and any other id returns false.
        if (2 == variableId) {
            setViewModel((PermissionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PermissionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // A new model re-applies every view, including the click listener, because all steps
            // share the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification marks a bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDataPermissionStatusListSize = 0;
        PermissionItemClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTransitionNameArgument = null;
        java.lang.String viewModelDataPermissionDataName = null;
        java.lang.String viewModelDataPermissionDataDescription = null;
        java.lang.String viewModelTransitionName = null;
        // viewModel
        PermissionItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            LocalPermissionData viewModelData = null;
            PermissionData viewModelDataPermissionData = null;
            List<PermissionStatus> viewModelDataPermissionStatusList = null;


                // With a null model the listener local stays null, so the row's click listener is
                // cleared and all texts are set from nulls.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new PermissionItemClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).bind(viewModel);
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }


                // A null data object leaves both the status list and the permission data null.
                if (viewModelData != null) {
                    // read viewModel.getData().getPermissionStatusList()
                    viewModelDataPermissionStatusList = viewModelData.getPermissionStatusList();
                    // read viewModel.getData().getPermissionData()
                    viewModelDataPermissionData = viewModelData.getPermissionData();
                }


                // read viewModel.getData().getPermissionStatusList().size()
                viewModelDataPermissionStatusListSize = viewModelDataPermissionStatusList != null ? viewModelDataPermissionStatusList.size() : 0;


                if (viewModelDataPermissionData != null) {
                    // read viewModel.getData().getPermissionData().getName()
                    viewModelDataPermissionDataName = viewModelDataPermissionData.getName();
                    // read viewModel.getData().getPermissionData().getDescription()
                    viewModelDataPermissionDataDescription = viewModelDataPermissionData.getDescription();
                    // The name is read again as the format argument for the transition name, and
                    // stays null when there is no permission data.
                    viewModelTransitionNameArgument = viewModelDataPermissionData.getName();
                }


                // read the transition name from R.string.vb formatted with the permission name
                viewModelTransitionName = mboundView0.getResources().getString(R.string.vb, viewModelTransitionNameArgument);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The plurals resource picks its form from the status count.
            TextBinder.setQuantityText(this.permissionStatusView, R.plurals.b, viewModelDataPermissionStatusListSize);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.permissionNameView, viewModelDataPermissionDataName);
            TextViewBindingAdapter.setText(this.permissionDescriptionView, viewModelDataPermissionDataDescription);
            // setTransitionName exists only from API level 21, so older devices skip this step.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView0.setTransitionName(viewModelTransitionName);
            }
        }
    }
    // Listener Stub Implementations
    public static class PermissionItemClickListener implements android.view.View.OnClickListener {
        private PermissionItemViewModel value;

        /**
         * Returns null for a null model, so the caller installs no listener rather than one that
         * would call through a null value.
         */
        public PermissionItemClickListener bind(PermissionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings calls bind only with a non-null model, so value is set whenever this
            // listener is attached.
            this.value.onClick(arg0);
        }
    }
}
