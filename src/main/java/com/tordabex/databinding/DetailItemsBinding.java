package com.tordabex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;
import sk.landetia.martin.apkanalyzer.views.NewDetailListItemView;

/**
 * Binding for the service detail block: six detail rows in an expandable container, driven by
 * one ServiceDetailItem.
 */
public abstract class DetailItemsBinding extends ViewDataBinding {
  public final ExpandableLayout expandableLayout;

  public final NewDetailListItemView firstItemView;

  public final NewDetailListItemView secondItemView;

  public final NewDetailListItemView thirdItemView;

  public final NewDetailListItemView fourthItemView;

  public final NewDetailListItemView fifthItemView;

  public final NewDetailListItemView sixthItemView;

  protected ServiceDetailItem mItem;

  protected DetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandableLayout, NewDetailListItemView secondItemView,
      NewDetailListItemView sixthItemView, NewDetailListItemView fifthItemView,
      NewDetailListItemView firstItemView, NewDetailListItemView fourthItemView,
      NewDetailListItemView thirdItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
    this.fourthItemView = fourthItemView;
    this.fifthItemView = fifthItemView;
    this.sixthItemView = sixthItemView;
  }
}
