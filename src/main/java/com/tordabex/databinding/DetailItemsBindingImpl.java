/*
 * Binds a service detail item that exposes six details to six item views, each showing one
 * detail's title and value. Clicks and long clicks on each view are forwarded back to the item
 * together with that view's detail. Twelve callback objects are created once, each carrying a
 * numeric id; when a view fires, handleClick or handleLongClick turns the id into the matching
 * detail getter. Text is refreshed whenever the item changes, but listeners are installed only on
 * a full invalidation. Both are tracked through the two-bit dirty word that setItem and
 * invalidateAll set and executeBindings clears.
 */
package com.tordabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

public class DetailItemsBindingImpl extends DetailItemsBinding implements com.tordabex.binding.callback.ClickListener.ClickCallback, com.tordabex.binding.callback.FeatureItemClickHandler.FeatureLongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all seven views are found through their binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback19;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback15;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback16;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public DetailItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views in slots 0 to 6. The constructor casts slot 0 to the
        // expandable layout and the other six slots to item views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[0]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[2]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[6]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[5]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[1]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[4]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, then links this binding to the
        // root through setRootTag.
        this.expandableLayout.setTag(null);
        this.secondItemView.setTag(null);
        this.sixthItemView.setTag(null);
        this.fifthItemView.setTag(null);
        this.firstItemView.setTag(null);
        this.fourthItemView.setTag(null);
        this.thirdItemView.setTag(null);
        setRootTag(root);
        // listeners; odd ids are clicks, even ids are long clicks
        mCallback2 = new com.tordabex.binding.callback.ClickListener(this, 11);
        mCallback8 = new com.tordabex.binding.callback.ClickListener(this, 9);
        mCallback12 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 6);
        mCallback18 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 4);
        mCallback19 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 2);
        mCallback15 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 12);
        mCallback16 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 10);
        mCallback11 = new com.tordabex.binding.callback.FeatureItemClickHandler(this, 8);
        mCallback1 = new com.tordabex.binding.callback.ClickListener(this, 7);
        mCallback5 = new com.tordabex.binding.callback.ClickListener(this, 5);
        mCallback10 = new com.tordabex.binding.callback.ClickListener(this, 3);
        mCallback13 = new com.tordabex.binding.callback.ClickListener(this, 1);
        // Without this call, a setItem alone would set only 0x1. That binds the texts but never
        // installs the twelve listeners, which need bit 0x2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setItem((ServiceDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ServiceDetailItem Item) {
        // mItem is stored before the 0x1 bit is set, so the next executeBindings reads the new
        // item. Here the rebind is only scheduled, not run.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        ServiceDetailItem item = mItem;
        AppDetailInfo clickedDetail;

        // Each case reads the detail that belongs to the clicked view. A null item ends the call
        // with no click, and an id other than 1, 3, 5, 7, 9 or 11 is ignored. Example: a click on
        // the third view arrives with id 5, so the result of getThirdDetail is passed to
        // onDetailClick.
        switch(callbackArg_0) {
            case 1: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getFirstDetail();
                break;
            }
            case 3: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getSecondDetail();
                break;
            }
            case 5: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getThirdDetail();
                break;
            }
            case 7: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getFourthDetail();
                break;
            }
            case 9: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getFifthDetail();
                break;
            }
            case 11: {
                if (item == null) {
                    return;
                }
                clickedDetail = item.getSixthDetail();
                break;
            }
            default:
                return;
        }
        // Whatever the getter returned, null included, is passed on. This line runs only after a
        // known id and a non-null item.
        item.onDetailClick(clickedDetail);
    }

    @Override
    public final boolean handleLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        ServiceDetailItem item = mItem;

        // Even ids pick the detail the same way handleClick does. The return value tells the view
        // whether the long press was consumed; a null item or an unknown id gives false.
        switch(callbackArg_0) {
            case 2: {
                return item != null ? item.onDetailLongClick(item.getFirstDetail()) : false;
            }
            case 4: {
                return item != null ? item.onDetailLongClick(item.getSecondDetail()) : false;
            }
            case 6: {
                return item != null ? item.onDetailLongClick(item.getThirdDetail()) : false;
            }
            case 8: {
                return item != null ? item.onDetailLongClick(item.getFourthDetail()) : false;
            }
            case 10: {
                return item != null ? item.onDetailLongClick(item.getFifthDetail()) : false;
            }
            case 12: {
                return item != null ? item.onDetailLongClick(item.getSixthDetail()) : false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set by setItem during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceDetailItem item = mItem;
        TextInfo firstDetailTitle = null;
        TextInfo firstDetailValue = null;
        TextInfo secondDetailTitle = null;
        TextInfo secondDetailValue = null;
        TextInfo thirdDetailTitle = null;
        TextInfo thirdDetailValue = null;
        TextInfo fourthDetailTitle = null;
        TextInfo fourthDetailValue = null;
        TextInfo fifthDetailTitle = null;
        TextInfo fifthDetailValue = null;
        TextInfo sixthDetailTitle = null;
        TextInfo sixthDetailValue = null;

        // Mask 0x3 covers a new item and a full invalidation alike, so both paths read all six
        // details.
        if ((dirtyFlags & 0x3L) != 0) {
                AppDetailInfo firstDetail = null;
                AppDetailInfo secondDetail = null;
                AppDetailInfo thirdDetail = null;
                AppDetailInfo fourthDetail = null;
                AppDetailInfo fifthDetail = null;
                AppDetailInfo sixthDetail = null;

                // With no item, every detail stays null, and every title and value passed to the
                // views below is null.
                if (item != null) {
                    firstDetail = item.getFirstDetail();
                    sixthDetail = item.getSixthDetail();
                    fifthDetail = item.getFifthDetail();
                    fourthDetail = item.getFourthDetail();
                    secondDetail = item.getSecondDetail();
                    thirdDetail = item.getThirdDetail();
                }


                // Each detail is checked on its own, so one missing detail blanks only its own
                // view.
                if (firstDetail != null) {
                    firstDetailValue = firstDetail.getValue();
                    firstDetailTitle = firstDetail.getTitle();
                }
                if (sixthDetail != null) {
                    sixthDetailValue = sixthDetail.getValue();
                    sixthDetailTitle = sixthDetail.getTitle();
                }
                if (fifthDetail != null) {
                    fifthDetailTitle = fifthDetail.getTitle();
                    fifthDetailValue = fifthDetail.getValue();
                }
                if (fourthDetail != null) {
                    fourthDetailTitle = fourthDetail.getTitle();
                    fourthDetailValue = fourthDetail.getValue();
                }
                if (secondDetail != null) {
                    secondDetailValue = secondDetail.getValue();
                    secondDetailTitle = secondDetail.getTitle();
                }
                if (thirdDetail != null) {
                    thirdDetailValue = thirdDetail.getValue();
                    thirdDetailTitle = thirdDetail.getTitle();
                }
        }
        // Listeners are set only on a full invalidation (0x2). The callbacks read mItem when they
        // fire, so a new item needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.secondItemView.setOnClickListener(mCallback10);
            this.secondItemView.setOnLongClickListener(mCallback18);
            this.sixthItemView.setOnClickListener(mCallback2);
            this.sixthItemView.setOnLongClickListener(mCallback15);
            this.fifthItemView.setOnClickListener(mCallback8);
            this.fifthItemView.setOnLongClickListener(mCallback16);
            this.firstItemView.setOnClickListener(mCallback13);
            this.firstItemView.setOnLongClickListener(mCallback19);
            this.fourthItemView.setOnClickListener(mCallback1);
            this.fourthItemView.setOnLongClickListener(mCallback11);
            this.thirdItemView.setOnClickListener(mCallback5);
            this.thirdItemView.setOnLongClickListener(mCallback12);
        }
        // Example: after the first bind, setItem leaves 0x1. This block runs and updates all
        // twelve texts, while the listener block above is skipped because 0x1 & 0x2 is zero.
        if ((dirtyFlags & 0x3L) != 0) {

            this.secondItemView.setTitleText(secondDetailTitle);
            this.secondItemView.setValueText(secondDetailValue);
            this.sixthItemView.setTitleText(sixthDetailTitle);
            this.sixthItemView.setValueText(sixthDetailValue);
            this.fifthItemView.setTitleText(fifthDetailTitle);
            this.fifthItemView.setValueText(fifthDetailValue);
            this.firstItemView.setTitleText(firstDetailTitle);
            this.firstItemView.setValueText(firstDetailValue);
            this.fourthItemView.setTitleText(fourthDetailTitle);
            this.fourthItemView.setValueText(fourthDetailValue);
            this.thirdItemView.setTitleText(thirdDetailTitle);
            this.thirdItemView.setValueText(thirdDetailValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
