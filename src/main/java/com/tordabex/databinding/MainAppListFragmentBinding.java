/*
 * Holds the main app list screen's coordinator layout, floating action button, recycler view and
 * toolbar, together with the MainAppListViewModel slot, and inflates its layout through the data
 * binding runtime. A subclass implements setViewModel to attach a model. Callers can reach the
 * four public views directly, for example to set up the list or handle the button.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.applist.main.MainAppListViewModel;

public abstract class MainAppListFragmentBinding extends ViewDataBinding {
  /**
   * Subclasses read this while binding. It stays null until setViewModel assigns a model.
   */
  protected MainAppListViewModel viewModel;

  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton floatingActionButton;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields the
   * subclass tracks.
   */
  protected MainAppListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      FloatingActionButton floatingActionButton, ProgressBar progressBar, TextView emptyText,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MainAppListViewModel viewModel);

  public static MainAppListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAppListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the runtime creating a subclass of this type for this layout resource.
    return (MainAppListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cj,
        root, attachToRoot, component);
  }
}
