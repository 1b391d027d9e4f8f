/*
 * Declares the views and the view-model slot for the app detail screen and inflates its layout
 * through the data binding runtime. A concrete subclass implements setViewModel and does the
 * binding. The two inflate overloads differ only in the binding component they pass, and the
 * three-argument one uses DataBindingUtil's default component.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

public abstract class AppDetailFragmentBinding extends ViewDataBinding {
  /**
   * Subclasses read this while binding. It stays null until setViewModel assigns a model.
   */
  protected AppDetailFragmentViewModel viewModel;

  public final ImageView appIcon;

  public final TextView appName;

  public final MaterialToolbar toolbar;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   * AppDetailFragmentBindingImpl passes 4, one for each LiveData it observes.
   */
  protected AppDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, MaterialToolbar toolbar, TextView settingsIcon,
      ProgressBar progressBar, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(AppDetailFragmentViewModel viewModel);

  public static AppDetailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal returns a plain ViewDataBinding. The cast depends on the runtime creating a
    // subclass of this type for this layout resource.
    return (AppDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ce, root,
        attachToRoot, component);
  }
}
