/*
 * Declares the row binding that AppDetailItemBindingImpl fills in: two TextViews for the title and
 * the value, and a detailItem whose info supplies their text. Callers inflate it through inflate,
 * which resolves R.layout.de with ViewDataBinding.inflateInternal and casts the result, so that
 * layout must produce this binding type.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

/**
 * Binding for one title/value detail row.
 */
public abstract class AppDetailItemBinding extends ViewDataBinding {

	/**
	 * Set only through setDetailItem. The Impl reads it when binding text and again when a click
	 * or long click happens.
	 */
	protected sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem;

	public final TextView titleView;
	public final TextView valueView;


	protected AppDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView valueView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.valueView = valueView;
	}

	/**
	 * A null item makes the row show empty text and ignore clicks.
	 */
	public abstract void setDetailItem(sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowItem detailItem);

	public static AppDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates R.layout.de with the given binding component.
	 */
	@Deprecated
	public static AppDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		return (AppDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.de, root, attachToRoot, bindingComponent);
	}
}
