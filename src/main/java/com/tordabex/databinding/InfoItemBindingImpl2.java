/*
 * Concrete binding for the two-text, one-image layout that locates its views and then binds
 * nothing. It stores no variables, registers no listeners, and each bind only clears the dirty
 * flag.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

public class InfoItemBindingImpl2 extends InfoItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to binding slots 1 to 3. Slot 0 holds the root ConstraintLayout, so
        // mapBindings is asked for four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.le, 1);
        sViewsWithIds.put(R.id.d7, 2);
        sViewsWithIds.put(R.id.dq, 3);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public InfoItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slots 2 and 3 are the two text views and slot 1
        // is the image view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after the first bind; no view is
        // changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

}
