/*
 * Declares view handles and an item slot for a layout with a name text, a value text and a
 * containing LinearLayout, and inflates that layout into a given parent. Subclasses must implement
 * setItem to store the item and schedule a bind.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionItem;

public abstract class UsedPermissionBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView valueText;

  public final LinearLayout root;

  protected UsedPermissionItem mItem;

  protected UsedPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView valueText, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
    this.root = root;
  }

  /**
   * attachToParent decides whether inflation adds the root to parent. The parent is passed in
   * either case, so layout parameters are generated from it.
   */
  public static UsedPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsedPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.dc, parent, attachToParent, component);
  }

  public abstract void setItem(UsedPermissionItem item);

}
