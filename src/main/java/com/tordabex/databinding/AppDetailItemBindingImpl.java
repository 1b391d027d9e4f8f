/*
 * Binds one detail row. It shows the row item's title and value text in two TextViews and forwards
 * clicks and long clicks on the row container to that item. Setting the item sets dirty bit 0x1,
 * and the constructor's markDirty sets 0x2. The data-binding framework then runs executeBindings,
 * which reads and clears the bits under the object's lock and updates only what they name. The two
 * listeners are created once in the constructor and attached on the first pass. They read the
 * current item at click time, so replacing the item needs no listener change.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.FeatureItemClickHandler;

import sk.landetia.martin.apkanalyzer.util.TextInfo;

public class AppDetailItemBindingImpl extends AppDetailItemBinding implements FeatureItemClickHandler.FeatureLongClickCallback, ClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1;
	private final LinearLayout container;
	private final View.OnLongClickListener mCallback6;
	private final View.OnClickListener mCallback5;

	public AppDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings collects the layout's three views into slots 0 (container), 1 (title) and 2
		// (value). No view is reached by id alone, hence the null id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
	}
	private AppDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			);
		this.titleView.setTag(null);
		this.valueView.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		setRootTag(root);
		// Source ids 2 and 1 are passed back to handleLongClick and handleClick, which do not use
		// them.
		mCallback6 = new FeatureItemClickHandler(this, 2);
		mCallback5 = new ClickListener(this, 1);
		// Replaces the initial -1 flags with 0x2, so the first executeBindings sets both texts and
		// attaches both listeners.
		markDirty();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 2 is accepted. Any other id returns false, so the caller knows it was
		// not bound here.
		if (2 == variableId) {
			setDetailItem((sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDetailItem(sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem) {
		this.detailItem = detailItem;
		// The bit is set under the same monitor that executeBindings uses to read and clear the
		// flags, so a set that races with a pending rebind is not lost between that read and
		// clear.
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	public void markDirty() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean handleLongClick(int sourceId, View view) {
		sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem = this.detailItem;
		boolean detailItemNotNull = detailItem != null;
		return detailItemNotNull ? detailItem.onLongClick() : false;
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem = this.detailItem;
		boolean detailItemNotNull = detailItem != null;
		if (detailItemNotNull) {
			detailItem.onClick();
		}
	}

	@Override
	protected void executeBindings()  {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem = this.detailItem;
		sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo detailItemInfo = null;
		TextInfo detailItemInfoValue = null;
		TextInfo detailItemInfoTitle = null;

		// Bit 0x1 (item set) and bit 0x2 (first bind) both refresh the texts. For example, a later
		// setDetailItem leaves flags at 0x1, so the texts update but the listeners stay. A null
		// item or null info passes null TextInfo values to TextBinder.
		if ((dirtyFlags & 0x3L) != 0) {
			if (detailItem != null) {
				detailItemInfo = detailItem.getInfo();
			}
			if (detailItemInfo != null) {
				detailItemInfoTitle = detailItemInfo.getTitle();
				detailItemInfoValue = detailItemInfo.getValue();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			sk.landetia.martin.apkanalyzer.util.binding.TextBinder.setText(this.titleView, detailItemInfoTitle);
			sk.landetia.martin.apkanalyzer.util.binding.TextBinder.setText(this.valueView, detailItemInfoValue);
		}
		// Only the first bind (0x2) attaches the listeners, because they never need replacing.
		if ((dirtyFlags & 0x2L) != 0) {
			this.container.setOnClickListener(mCallback5);
			this.container.setOnLongClickListener(mCallback6);
		}
	}
	@Override
	public boolean hasPendingBindings() {
			synchronized(this) {
				// Reports pending while any bit is set, that is, before the first bind or after a
				// set that has not yet been rebound.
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
