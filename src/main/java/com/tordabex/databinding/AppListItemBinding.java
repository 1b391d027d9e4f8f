/*
 * Abstract binding for an app list row. It exposes the title, subtitle, icon and size views along
 * with the AppListData to show, and its inflate methods create the concrete binding from the row
 * layout. Subclasses implement setAppInfo to store the data and schedule the view update.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.model.list.AppListData;

public abstract class AppListItemBinding extends ViewDataBinding {

	protected AppListData appInfo;

	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView iconView;
	public final TextView sizeView;


	protected AppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, TextView sizeView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.iconView = iconView;
		this.sizeView = sizeView;
	}

	public abstract void setAppInfo(AppListData appInfo);

	/**
	 * Uses the framework's default binding component; callers that need another component can use
	 * the deprecated overload.
	 */
	public static AppListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AppListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal creates the binding registered for this layout, so this cast relies on
		// that binding extending AppListItemBinding.
		return (AppListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dd, root, attachToRoot, bindingComponent);
	}
}
