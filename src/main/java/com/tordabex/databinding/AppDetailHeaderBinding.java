/*
 * Holds typed references to the views of one detail-header layout and to the item shown in it, and
 * inflates that layout through the data binding library so callers get a binding object instead of
 * raw views. A concrete subclass fills the view fields once, from its constructor, and does the
 * binding work; this class only fixes the set of views and the type of the bound variable.
 */
package com.tordabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.location.xiaoba.R;

public abstract class AppDetailHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView actionIconSecondary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The row item bound to this layout. Subclasses read it when setting text and when forwarding
   * clicks, and it stays null until a setter assigns it.
   */
  protected sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem mViewModel;

  protected AppDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, LinearLayout labelContainer,
      ConstraintLayout contentLayout, AppCompatImageView actionIcon,
      AppCompatImageView actionIconSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelContainer = labelContainer;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.actionIconSecondary = actionIconSecondary;
  }

  @NonNull
  public static AppDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding class registered for this layout id and returns it
    // typed as this class.
    return ViewDataBinding.<AppDetailHeaderBinding>inflateInternal(inflater, R.layout.da, root, attachToRoot, component);
  }
}
