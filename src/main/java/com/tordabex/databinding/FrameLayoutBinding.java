/*
 * Abstract binding that exposes a single FrameLayout as frame; PlaceholderBinding fills it from
 * slot 0 of its mapped views.
 */
package com.tordabex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

	public final FrameLayout frame;


	protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frame = frame;
	}
}
