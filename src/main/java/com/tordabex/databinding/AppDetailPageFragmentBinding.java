/*
 * Declares the view-model slot for one app detail page and inflates the page layout through the
 * data binding runtime. AppDetailPageFragmentBindingImpl supplies the binding logic, and the
 * deprecated overload lets a caller choose the binding component.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

public abstract class AppDetailPageFragmentBinding extends ViewDataBinding {
  protected AppDetailPageFragmentViewModel viewModel;

  /**
   * The constructor forwards only the binding component, root and observable-field count to
   * ViewDataBinding.
   */
  protected AppDetailPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AppDetailPageFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the runtime creating a subclass of this type for this layout resource.
    return (AppDetailPageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf,
        root, attachToRoot, component);
  }
}
