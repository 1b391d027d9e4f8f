/*
 * Binding for a layout made of a single FrameLayout, with no variables or expressions. Its dirty
 * flag is set once by the constructor and cleared by executeBindings, which updates no views. The
 * binding's only effect is to expose the frame through FrameLayoutBinding.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderBinding extends FrameLayoutBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1;

	public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
	}
	private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
		this.frame.setTag(null);
		setRootTag(root);
		markDirty();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Every variable id is reported as set, although nothing is stored.
		return true;
	}



	public void markDirty() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings()  {
		// Clearing the flag is all the bind pass does. After this, hasPendingBindings stops
		// reporting true.
		synchronized(this) {
			mDirtyFlags = 0;
		}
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
