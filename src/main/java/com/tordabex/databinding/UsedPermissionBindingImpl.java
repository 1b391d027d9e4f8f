/*
 * Binds a UsedPermissionItem's name and value to two text views and forwards clicks and long
 * clicks on the row to the item. setItem stores the item and sets bit 0x1. executeBindings reads
 * and clears the flags under the lock and writes the texts whenever 0x1 or 0x2 is set. It attaches
 * the row's listeners only when 0x2 is set, which the constructor's markDirtyAndRebind arranges.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionItem;
import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.FeatureItemClickHandler;

public class UsedPermissionBindingImpl extends UsedPermissionBinding implements FeatureItemClickHandler.FeatureLongClickCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnLongClickListener rootLongClickListener;
    private final View.OnClickListener rootClickListener;
    private long dirtyFlags = -1;

    public UsedPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the row LinearLayout, 1 the value text and 2 the name text, as the
        // casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UsedPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        rootLongClickListener = new FeatureItemClickHandler(this, 1);
        rootClickListener = new ClickListener(this, 2);
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 sets the item; other ids return false.
        if (2 == variableId) {
            setItem((UsedPermissionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(UsedPermissionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2, so an item set before the first bind still gets listeners
            // and text in one pass (0x2 | 0x1 = 0x3).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final boolean handleLongClick(int sourceId , android.view.View callbackArg_0) {
        // item
        UsedPermissionItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // Reads mItem at press time. A null item reports the long press as unhandled by returning
        // false.
        if (itemJavaLangObjectNull) {
            return item.onLongClick();
        }
        return false;
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // item
        UsedPermissionItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        java.lang.String itemName = null;
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionItem item = mItem;

        // With a null item both strings stay null and are still written below, so null is set on
        // both text views.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.getValue()
            itemValue = item.getValue();
            // read item.getName()
            itemName = item.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValue);
        }
        // Attaching only on 0x2 means later setItem calls, which set only 0x1, keep the listeners
        // attached on the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnLongClickListener(this.rootLongClickListener);
            this.root.setOnClickListener(this.rootClickListener);
        }
    }

}
