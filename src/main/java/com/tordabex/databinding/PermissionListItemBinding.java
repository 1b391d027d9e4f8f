/*
 * Holds the name, description and status text views of a permission row, together with its
 * PermissionItemViewModel slot, and inflates the row layout. PermissionListItemBindingImpl
 * implements setViewModel and fills these views from the model.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.permission.list.adapter.PermissionItemViewModel;

public abstract class PermissionListItemBinding extends ViewDataBinding {
  /**
   * Subclasses read this while binding. It stays null until setViewModel assigns a model.
   */
  protected PermissionItemViewModel viewModel;

  public final TextView permissionNameView;

  public final TextView permissionDescriptionView;

  public final TextView permissionStatusView;

  /**
   * The three text views are stored in the order given, with no lookup of their own.
   */
  protected PermissionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionNameView, TextView permissionDescriptionView,
      TextView permissionStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionNameView = permissionNameView;
    this.permissionDescriptionView = permissionDescriptionView;
    this.permissionStatusView = permissionStatusView;
  }

  public abstract void setViewModel(PermissionItemViewModel viewModel);

  public static PermissionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the runtime creating a subclass of this type for this layout resource.
    return (PermissionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dh,
        root, attachToRoot, component);
  }
}
