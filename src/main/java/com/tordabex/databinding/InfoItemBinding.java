/*
 * Keeps the text view of a one-line info row and the info item bound to it, for a concrete
 * subclass that performs the binding.
 */
package com.tordabex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  protected sk.landetia.martin.apkanalyzer.ui.appdetail.model.InfoItem mInfo;

  protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
