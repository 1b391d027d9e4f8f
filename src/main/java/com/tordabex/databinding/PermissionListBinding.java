/*
 * Holds the loading bar, list and toolbar of a permission list screen together with its view
 * model, for a concrete subclass that binds them.
 */
package com.tordabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListFragmentViewModel;
import sk.landetia.martin.apkanalyzer.views.LoadingBarView;

public abstract class PermissionListBinding extends ViewDataBinding {

  @NonNull
  public final LoadingBarView loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The screen's view model. The subclass reads its loading state, counts and adapter during
   * binding, and it stays null until a setter assigns it.
   */
  protected PermissionListFragmentViewModel mViewModel;

  protected PermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LoadingBarView loadingBar, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
