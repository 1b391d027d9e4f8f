/*
 * Declares the view handles and the item slot for a layout with an expandable container, three
 * NewDetailListItemView rows and a MaterialButton. Its inflate methods build a binding for that
 * layout. The concrete subclass fills these fields from the inflated view tree and reads mItem
 * each time it binds.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.location.xiaoba.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.views.NewDetailListItemView;

public abstract class DetailListBinding extends ViewDataBinding {
  public final ExpandableLayout expandLayout;

  public final NewDetailListItemView firstItem;

  public final NewDetailListItemView secondItem;

  public final NewDetailListItemView thirdItem;

  public final MaterialButton actionButton;

  /**
   * Item behind the rows. The subclass reads it on every bind and on every click. When it is null,
   * the rows get null texts and clicks do nothing.
   */
  protected DetailItem mItem;

  protected DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandLayout, NewDetailListItemView firstItem,
      NewDetailListItemView secondItem, NewDetailListItemView thirdItem,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandLayout = expandLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.actionButton = actionButton;
  }

  public static DetailListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return inflateInternal(inflater, R.layout.db, null, false, component);
  }
}
