/*
 * Abstract list page binding that holds the feature view model to bind and the RecyclerView that
 * shows its items.
 */
package com.tordabex.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {

	/**
	 * Set through setFeatureModel and read by executeBindings in FeatureListBindingImpl.
	 */
	protected sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.AppFeatureDetailFragmentViewModel viewModel;

	public final RecyclerView recyclerView;


	protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadProgress, TextView message, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}
}
