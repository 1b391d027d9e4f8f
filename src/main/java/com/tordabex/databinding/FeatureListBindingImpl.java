/*
 * Binds a list page to a feature view model. The model's view-state LiveData picks which
 * ViewAnimator child to show, its adapter is set on the RecyclerView, and LoadingBinder is applied
 * to the RecyclerView once. Three dirty bits drive executeBindings: 0x1 when the observed LiveData
 * changes, 0x2 when a model is set, and 0x4 from the constructor's markDirty. The LiveData is
 * registered as local field 0, so each new value arrives through onFieldChange and onDataChanged
 * and sets 0x1. The rebind that follows touches only the displayed child.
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

public class FeatureListBindingImpl extends ListPageBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// The progress bar and message view have ids only, so they fill slots 2 and 3 after the
		// animator (0) and the recycler view (1).
		sViewsWithIds.put(R.id.nw, 2);
		sViewsWithIds.put(R.id.rm, 3);
	}
	private long mDirtyFlags = -1;
	private final ViewAnimator viewAnimator;

	public FeatureListBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
	}
	private FeatureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field is declared, for the view-state LiveData that executeBindings observes.
		super(bindingComponent, root, 1
			, (ProgressBar) bindings[2]
			, (TextView) bindings[3]
			, (RecyclerView) bindings[1]
			);
		this.viewAnimator = (ViewAnimator) bindings[0];
		this.viewAnimator.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		markDirty();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 2 is handled, as the feature model; other ids return false.
		if (2 == variableId) {
			setFeatureModel((sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}



	public void markDirty() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public void setFeatureModel(sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel featureModel) {
		this.viewModel = featureModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()  {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel viewModel = this.viewModel;
		int viewModelViewStateIndex = 0;
		Integer viewModelViewStateValue = null;
		sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter viewModelAdapter = null;
		LiveData<Integer> viewModelViewState = null;

		// Any bit reloads the view state. The adapter is fetched only for 0x2 or 0x4, so a
		// LiveData-only change (0x1) leaves it untouched.
		if ((dirtyFlags & 0x7L) != 0) {
			if ((dirtyFlags & 0x6L) != 0) {
				if (viewModel != null) {
					viewModelAdapter = viewModel.getAdapter();
				}
			}
			if (viewModel != null) {
				viewModelViewState = viewModel.getViewState();
			}
			// Registering the LiveData in field 0 lets its later values dirty this binding through
			// onFieldChange.
			updateLiveDataRegistration(0, viewModelViewState);


			if (viewModelViewState != null) {
				viewModelViewStateValue = viewModelViewState.getValue();
			}


			// safeUnbox turns a missing value into 0, so with no model or no state yet the first
			// child is shown. For example, a state of 2 shows child 2.
			viewModelViewStateIndex = ViewDataBinding.safeUnbox(viewModelViewStateValue);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.viewAnimator.setDisplayedChild(viewModelViewStateIndex);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.recyclerView.setAdapter(viewModelAdapter);
		}
		// Runs only on the first pass from markDirty, so LoadingBinder is applied once per
		// binding.
		if ((dirtyFlags & 0x4L) != 0) {
			sk.landetia.martin.apkanalyzer.util.binding.LoadingBinder.bind(this.recyclerView, true);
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
	@SuppressWarnings("unchecked")
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onDataChanged((LiveData<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onDataChanged(LiveData<Integer> bindTo, int fieldId) {
		// Only field id 0 marks the view state dirty; any other id returns false as not handled.
		switch (fieldId) {
			case 0 : {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

}
