/*
 * Declares the binding for the feature row layout R.layout.dg, whose root view is a LinearLayout
 * and whose variable is a FeatureItemViewModel. Its two inflate overloads mirror those of the
 * detail-row binding: the three-argument form supplies the default component and delegates to the
 * four-argument form, which casts what inflateInternal returns.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

/**
 * Binding for one feature row, with a LinearLayout root.
 */
public abstract class FeaturePageBinding extends ViewDataBinding {

	/**
	 * A subclass stores this in setFeatureItem before it requests a rebind.
	 */
	protected sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter.FeatureItemViewModel item;

	public final LinearLayout root;


	protected FeaturePageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
	}

	/**
	 * Implementations must request a rebind after storing the item.
	 */
	public abstract void setFeatureItem(sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter.FeatureItemViewModel featureItem);

	public static FeaturePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates R.layout.dg with the given binding component.
	 */
	@Deprecated
	public static FeaturePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (FeaturePageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dg, root, attachToRoot, bindingComponent);
	}
}
