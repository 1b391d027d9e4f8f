/*
 * Binds one detail item to the header views and forwards input back to it. executeBindings copies
 * the item's title, value and action visibility into the views, and two callback objects send long
 * presses on the content area and clicks on the action icon to the item. A dirty-flag word,
 * guarded by the binding's own lock, records what changed: setViewModel and invalidateAll set bits
 * and schedule a rebind, and executeBindings consumes them. Listeners are installed only on a full
 * invalidation, while text and visibility are refreshed whenever the item changes.
 */
package com.tordabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

public class AppDetailHeaderBindingImpl extends AppDetailHeaderBinding implements com.tordabex.binding.callback.FeatureItemClickHandler.FeatureLongClickCallback, com.tordabex.binding.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view in slot 5 is found by its id rather than by a binding tag, which is why
        // actionIconSecondary is not among the setTag calls below.
        sViewsWithIds.put(R.id.y4, 5);
    }
    @Nullable
    private final android.view.View.OnLongClickListener mCallback0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then links this
        // binding to the root view so the binding can be looked up from that view.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 1);
        mCallback1 = new com.tordabex.binding.callback.ClickListener(this, 2);
        // Without this call, a later setViewModel alone would set only 0x1. That would fill the
        // text but never install the listeners, which need the 0x2 bit.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only one this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not taken.
        if (2 == variableId) {
            setViewModel((sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    public final boolean handleLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel.onInfoLongClicked()
        boolean viewModelOnInfoLongClicked = false;

        // mViewModel was read once into a local, so a concurrent setViewModel cannot swap the item
        // between the null check and the call. With no item bound, the long press is reported as
        // not consumed (false), and handleClick likewise does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnInfoLongClicked = viewModel.onInfoLongClicked();
        }
        return viewModelOnInfoLongClicked;
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set by a setter while
            // this pass runs survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelValue = null;
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem viewModel = mViewModel;
        boolean viewModelActionVisible = false;
        int viewModelActionVisibleViewVISIBLEViewGONE = 0;


        // Mask 0x3 covers both a new item (0x1) and a full invalidation (0x2). Example: after the
        // first bind, setViewModel leaves 0x1. Since 0x1 & 0x3 is nonzero, the texts and the icon
        // refresh, while 0x1 & 0x2 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelValue = viewModel.getValue();
                    viewModelActionVisible = viewModel.isActionVisible();
                    viewModelTitle = viewModel.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelActionVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null item leaves isActionVisible false, so the icon becomes GONE and both
                // texts are set to null.
                viewModelActionVisibleViewVISIBLEViewGONE = ((viewModelActionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue);
            this.actionIcon.setVisibility(viewModelActionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These are set only on a full invalidation. The callbacks read mViewModel when they
            // fire, so a later change of item needs no reinstall.
            this.contentLayout.setOnLongClickListener(mCallback0);
            this.actionIcon.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isActionVisible() is false
        flag 3 (0x8L): viewModel.isActionVisible() is true
    flag mapping end*/
}
