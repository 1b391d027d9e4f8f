/*
 * Holds the title, subtitle, container, item layout and icon views of a provider row, together
 * with its ProviderItemViewModel slot, and inflates the row layout through the data binding
 * runtime. The view-model field is protected so a subclass can set it and read it while binding.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailAdapter.ProviderItemViewModel;

public abstract class AppDetailProviderItemBinding extends ViewDataBinding {
  protected ProviderItemViewModel viewModel;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout containerLayout;

  public final ConstraintLayout itemLayout;

  public final AppCompatImageView iconView;

  /**
   * Views are stored exactly as passed, so the caller decides which view lands in each field by
   * argument order.
   */
  protected AppDetailProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayout containerLayout,
      ConstraintLayout itemLayout, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
  }

  public static AppDetailProviderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailProviderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the runtime creating a subclass of this type for this layout resource.
    return (AppDetailProviderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.di,
        root, attachToRoot, component);
  }
}
