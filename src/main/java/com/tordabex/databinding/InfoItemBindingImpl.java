/*
 * Binds an info item's text to a text view and forwards long presses on the row container back to
 * that item. setInfo marks the item bit and invalidateAll marks the full-rebind bit, and each
 * schedules a rebind. executeBindings consumes both under the binding's lock: it sets the text for
 * either bit, and attaches the listener only on a full rebind.
 */
package com.tordabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.landetia.martin.apkanalyzer.util.TextInfo;

public class InfoItemBindingImpl extends InfoItemBinding implements com.tordabex.binding.callback.FeatureItemClickHandler.FeatureLongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout container;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback0;

    public InfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views come back from mapBindings: slot 0 is the root container and slot 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        // The container is not a field of the base class, so this subclass keeps its own reference
        // in order to attach the long-click listener.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 1);
        // This call ensures the long-click listener, which only the 0x2 bit installs, is set on
        // the first bind.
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
        // Variable id 2 is the only one accepted; other ids return false.
        if (2 == variableId) {
            setInfo((sk.landetia.martin.apkanalyzer.ui.appdetail.model.InfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable sk.landetia.martin.apkanalyzer.ui.appdetail.model.InfoItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public final boolean handleLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // info
        sk.landetia.martin.apkanalyzer.ui.appdetail.model.InfoItem info = mInfo;
        // info != null
        boolean infoJavaLangObjectNull = false;


        // info.onLongClick()
        boolean infoOnLongClick = false;

        // With no item bound, a long press returns false and is not consumed.
        infoJavaLangObjectNull = (info) != (null);
        if (infoJavaLangObjectNull) {


            infoOnLongClick = info.onLongClick();
        }
        return infoOnLongClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set by setInfo during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextInfo infoText = null;
        sk.landetia.martin.apkanalyzer.ui.appdetail.model.InfoItem info = mInfo;


        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // With no item, infoText stays null and null is still handed to
                    // TextBinder.setText.
                    infoText = info.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            sk.landetia.martin.apkanalyzer.util.binding.TextBinder.setText(this.textView, infoText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This is set once per full invalidation. The callback reads mInfo when it fires, so
            // later setInfo calls need no new listener.
            this.container.setOnLongClickListener(mCallback0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
