/*
 * Abstract binding base whose constructor takes two text views and an image view but passes only
 * component, root and field count upward.
 */
package com.tordabex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding2 extends ViewDataBinding {

  protected InfoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoTitle, TextView infoText, ImageView endHint) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
