/*
 * Fills an app list row from an AppListData: the package name goes into the subtitle, the size
 * into the size view, and the icon through IconBinder. setAppInfo sets dirty bit 0x1 and the
 * constructor's markDirty sets 0x2. executeBindings takes and clears the bits under the lock and
 * rebinds when either bit is set. The title view is only located by id and is given no value by
 * this binding.
 */
package com.tordabex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.model.list.AppListData;

public class AppListItemBindingImpl extends AppListItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// The title view carries an id rather than a binding expression, so it lands in slot 4 of
		// the mapped array. That comes after the container (0), icon (1), subtitle (2) and size
		// (3).
		sViewsWithIds.put(R.id.d9, 4);
	}
	private long mDirtyFlags = -1;
	private final LinearLayout container;

	public AppListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
	}
	private AppListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			, (ImageView) bindings[1]
			, (TextView) bindings[3]
			);
		this.subtitleView.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.iconView.setTag(null);
		this.sizeView.setTag(null);
		setRootTag(root);
		// Replaces the initial -1 with 0x2, so the first pass runs even before any AppListData is
		// set, passing null to all three view setters.
		markDirty();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Variable id 1 is the only one handled; other ids return false.
		if (1 == variableId) {
			setAppInfo((AppListData) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setAppInfo(AppListData appInfo) {
		this.appInfo = appInfo;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public void markDirty() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings()  {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		AppListData appInfo = this.appInfo;
		String appInfoPackageName = null;
		String appInfoSize = null;
		Drawable appInfoIcon = null;

		// Both bits lead to the same refresh, so there is no separate first-bind work here. A null
		// appInfo sends null to each view setter.
		if ((dirtyFlags & 0x3L) != 0) {
			if (appInfo != null) {
				appInfoPackageName = appInfo.getPackageName();
				appInfoSize = appInfo.getSize();
				appInfoIcon = appInfo.getIcon();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, appInfoPackageName);
			sk.landetia.martin.apkanalyzer.util.binding.IconBinder.setImage(this.iconView, appInfoIcon);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, appInfoSize);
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
