/*
 * Extends FeaturePageBinding and uses its root and item fields: bindings[0] becomes root, and the
 * feature item is kept in item. Two dirty bits drive binding: 0x1 when setFeatureItem replaces the
 * item, and 0x2 from invalidateAll. executeBindings re-reads the name and availability under
 * either bit and attaches listeners only under 0x2. Nothing is observed, so the row changes only
 * when an item is set again or the binding is invalidated.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.ClickListener.ClickCallback;
import com.tordabex.binding.callback.FeatureItemClickHandler;
import com.tordabex.binding.callback.FeatureItemClickHandler.FeatureLongClickCallback;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailAdapter.FeatureItemViewModel;

/**
 * Binds one FeatureItemViewModel to a row. The item's name goes into one view, and
 * isAvailable() drives the second view's visibility. A long click on the row and a click on the
 * second view are forwarded to the item.
 */
public class AppFeatureItemBinding extends FeaturePageBinding implements FeatureLongClickCallback,
    ClickCallback {
  /**
   * There are no included layouts and no id-only views, so mapBindings fills the three slots from
   * bound views alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final TextView mboundView1;

  private final TextView mboundView2;

  /**
   * mCallback39 handles a long click on the root and calls handleLongClick with source id 1.
   * mCallback40 handles a click on mboundView2 and reaches handleClick with source id 2.
   */
  private final View.OnLongClickListener mCallback39;

  private final View.OnClickListener mCallback40;

  /**
   * This is -1 until the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public AppFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 is the root LinearLayout, 1 is the name text view, 2 is the view whose visibility
    // follows availability.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AppFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields means nothing is registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.root.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // The listener objects below are created once and attached only on a full rebind. Replacing
    // featureItem therefore never replaces them; they read this.item when triggered.
    setRootTag(root);
    // listeners
    mCallback39 = new FeatureItemClickHandler(this, 1);
    mCallback40 = new ClickListener(this, 2);
    // runs the dirty flags getting swapped and marks the bindings as invalidated
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 2L alone is enough, because both masks tested in executeBindings (0x3 and 0x2) contain
        // it.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted, and any other id returns false.
    if (2 == variableId) {
      setFeatureItem((FeatureItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeatureItem(FeatureItemViewModel FeatureItem) {
    this.item = FeatureItem;
    synchronized(this) {
      // 0x1 refreshes the text and visibility but not the listeners, since attaching them needs
      // 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change notification can mark a bit here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String featureItemName = null;
    boolean featureItemIsAvailable = false;
    FeatureItemViewModel featureItem = this.item;

    int featureItemIsAvailableViewVISIBLEViewGONE = 0;

    // 0x3 means the item was replaced or the binding was fully invalidated.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and availability false, which makes the second
                // view GONE.
                if (featureItem != null) {
                    // read featureItem.isAvailable()
                    featureItemIsAvailable = featureItem.isAvailable();
                    // read featureItem.getName()
                    featureItemName = featureItem.getName();
                }
        // 0x4 and 0x8 are set only on the local copy, and nothing tests them afterwards.
        if((dirtyFlags & 0x3L) != 0) {
            if(featureItemIsAvailable) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read featureItem.isAvailable() ? View.VISIBLE : View.GONE
                featureItemIsAvailableViewVISIBLEViewGONE = featureItemIsAvailable ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs once per full invalidate. Since both listeners read this.item when triggered, they
        // still work after an item swap.
        this.root.setOnLongClickListener(mCallback39);
        this.mboundView2.setOnClickListener(mCallback40);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, featureItemName);
        this.mboundView2.setVisibility(featureItemIsAvailableViewVISIBLEViewGONE);
    }
  }
  // callback impls
  @Override
  public final boolean handleLongClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // featureItem != null
    boolean featureItemJavaLangObjectNull = false;
    // featureItem.onClick()
    boolean featureItemOnClick = false;
    // featureItem
    FeatureItemViewModel featureItem = this.item;



        // sourceId is not checked. The result of featureItem.onClick() is returned to the caller,
        // or false when no item is set.
        featureItemJavaLangObjectNull = (featureItem) != (null);
        if (featureItemJavaLangObjectNull) {


            featureItemOnClick = featureItem.onClick();
        }
        return featureItemOnClick;
  }
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // featureItem != null
    boolean featureItemJavaLangObjectNull = false;
    // featureItem
    FeatureItemViewModel featureItem = this.item;



        featureItemJavaLangObjectNull = (featureItem) != (null);
        if (featureItemJavaLangObjectNull) {


            // sourceId is not checked. A click with no item set does nothing.
            featureItem.onHelpClick();
        }
  }
}
