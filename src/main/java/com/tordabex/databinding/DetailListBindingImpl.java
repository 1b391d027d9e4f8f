/*
 * Binds a DetailItem to three detail rows and an action button, and turns view clicks back into
 * calls on that item. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later takes the flags under the lock, copies each info's title and value into
 * its row, and shows the action button only while the item is expanded. Each listener object
 * carries a numeric source id and calls back into handleClick or handleLongClick. Those methods
 * pick the row by that id and read mItem at click time, so a replaced item affects clicks at once.
 */
package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.util.TextInfo;
import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.FeatureItemClickHandler;

public class DetailListBindingImpl extends DetailListBinding implements FeatureItemClickHandler.FeatureLongClickCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor and attached in executeBindings. Odd source ids (1, 3, 5, 7)
     * go to handleClick and even ids (2, 4, 6) go to handleLongClick, so each id must match a case
     * in the matching switch.
     */
    private final View.OnLongClickListener thirdItemLongClickListener;
    private final View.OnLongClickListener secondItemLongClickListener;
    private final View.OnLongClickListener firstItemLongClickListener;
    private final View.OnClickListener secondItemClickListener;
    private final View.OnClickListener thirdItemClickListener;
    private final View.OnClickListener firstItemClickListener;
    private final View.OnClickListener actionButtonClickListener;
    /**
     * Bit 0x1 means the item changed; bit 0x2 means listeners still need attaching. The start
     * value -1 has every bit set until the constructor's markDirtyAndRebind narrows it to 0x2.
     * setItem and executeBindings both touch this field, so it is guarded by this object's lock.
     */
    private long dirtyFlags = -1;

    public DetailListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five bound views into slots 0 to 4, which the private
        // constructor casts in the order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[0]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[1]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[2]
            , (sk.landetia.martin.apkanalyzer.views.NewDetailListItemView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views. setRootTag then links the root
        // view back to this binding.
        this.expandLayout.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        thirdItemLongClickListener = new FeatureItemClickHandler(this, 6);
        secondItemLongClickListener = new FeatureItemClickHandler(this, 4);
        firstItemLongClickListener = new FeatureItemClickHandler(this, 2);
        secondItemClickListener = new ClickListener(this, 3);
        actionButtonClickListener = new ClickListener(this, 7);
        thirdItemClickListener = new ClickListener(this, 5);
        firstItemClickListener = new ClickListener(this, 1);
        // Called only after all listener fields are assigned, so the first bind, which attaches
        // them, sees every listener set.
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised. Any other id returns false so the caller knows the
        // value was not applied; a value that is not a DetailItem fails the cast.
        if (2 == variableId) {
            setItem((DetailItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Assigns rather than ORs. 0x2 alone forces listener attachment on the next bind, and
            // because 0x2 lies inside the 0x3 mask, the rows are also refreshed from mItem.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, including the initial -1 before the constructor
            // finishes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    public void setItem(DetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2 if setItem runs before the first bind. Example:
            // construction leaves 0x2, then setItem makes it 0x3, so one bind both attaches the
            // listeners and fills the rows.
            dirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id setVariable accepts, so observers of the item property hear about
        // the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final boolean handleLongClick(int sourceId , android.view.View callbackArg_0) {
        // Stays false for a null item or an unknown id, which reports the long press as unhandled.
        boolean result = false;
        switch(sourceId) {
            case 2: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getFirstInfo()
                    AppDetailInfo itemFirstInfo = item.getFirstInfo();
                    // The item decides whether the long press is consumed. The info passed is read
                    // at press time, so it comes from whichever item is current.
                    result = item.onItemLongClick(itemFirstInfo);
                }
                break;
            }
            case 4: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getSecondInfo()
                    AppDetailInfo itemSecondInfo = item.getSecondInfo();
                    result = item.onItemLongClick(itemSecondInfo);
                }
                break;
            }
            case 6: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getThirdInfo()
                    AppDetailInfo itemThirdInfo = item.getThirdInfo();
                    result = item.onItemLongClick(itemThirdInfo);
                }
                break;
            }
        }
        return result;
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 3 and 5 map to the first, second and third rows, and 7 maps to the action
        // button. A null item makes every case do nothing.
        switch(sourceId) {
            case 1: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getFirstInfo()
                    AppDetailInfo itemFirstInfo = item.getFirstInfo();
                    item.onItemClick(itemFirstInfo);
                }
                break;
            }
            case 3: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getSecondInfo()
                    AppDetailInfo itemSecondInfo = item.getSecondInfo();
                    item.onItemClick(itemSecondInfo);
                }
                break;
            }
            case 5: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // item.getThirdInfo()
                    AppDetailInfo itemThirdInfo = item.getThirdInfo();
                    item.onItemClick(itemThirdInfo);
                }
                break;
            }
            case 7: {
                // item
                DetailItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // This binding does not mark itself dirty here, so the button's visibility
                    // changes only when something requests a new bind.
                    item.onExpandToggle();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setItem arriving during this bind then
        // sets fresh bits and triggers a later bind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailItem item = mItem;
        int itemExpandedInt = 0;
        TextInfo itemFirstInfoTitle = null;
        TextInfo itemFirstInfoValue = null;
        TextInfo itemSecondInfoTitle = null;
        TextInfo itemSecondInfoValue = null;
        TextInfo itemThirdInfoTitle = null;
        TextInfo itemThirdInfoValue = null;

        // Either 0x1 or 0x2 requires reading the item, because on the first bind even an unchanged
        // item must be written to the rows.
        if ((dirtyFlags & 0x3L) != 0) {
            AppDetailInfo itemSecondInfo = null;
            AppDetailInfo itemThirdInfo = null;
            AppDetailInfo itemFirstInfo = null;
            boolean itemExpanded = false;

            // A null item leaves every info null and expanded false. The rows then get null titles
            // and values and the button is hidden.
            if (item != null) {
                // read item.getSecondInfo()
                itemSecondInfo = item.getSecondInfo();
                // read item.isExpanded()
                itemExpanded = item.isExpanded();
                // read item.getThirdInfo()
                itemThirdInfo = item.getThirdInfo();
                // read item.getFirstInfo()
                itemFirstInfo = item.getFirstInfo();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null info leaves that row's title and value null. The visibility computed just
            // after is VISIBLE when expanded and GONE otherwise, so a collapsed item takes the
            // button out of the layout.
            if (itemSecondInfo != null) {
                itemSecondInfoValue = itemSecondInfo.getValue();
                itemSecondInfoTitle = itemSecondInfo.getTitle();
            }
                // read item.isExpanded() ? View.VISIBLE : View.GONE
                itemExpandedInt = ((itemExpanded) ? (View.VISIBLE) : (View.GONE));
            if (itemThirdInfo != null) {
                itemThirdInfoValue = itemThirdInfo.getValue();
                itemThirdInfoTitle = itemThirdInfo.getTitle();
            }
            if (itemFirstInfo != null) {
                itemFirstInfoValue = itemFirstInfo.getValue();
                itemFirstInfoTitle = itemFirstInfo.getTitle();
            }
        }
        // Listeners are attached only on binds that carry 0x2, which is the first bind after
        // markDirtyAndRebind. A later setItem sets only 0x1, and 0x1 & 0x2 is 0, so the listeners
        // stay in place and only the texts change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstItem.setOnClickListener(this.firstItemClickListener);
            this.firstItem.setOnLongClickListener(this.firstItemLongClickListener);
            this.secondItem.setOnClickListener(this.secondItemClickListener);
            this.secondItem.setOnLongClickListener(this.secondItemLongClickListener);
            this.thirdItem.setOnClickListener(this.thirdItemClickListener);
            this.thirdItem.setOnLongClickListener(this.thirdItemLongClickListener);
            this.actionButton.setOnClickListener(this.actionButtonClickListener);
        }
        // Uses the same 0x3 mask as the reads above, so views are written only with values read
        // during this bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstItem.setTitleText(itemFirstInfoTitle);
            this.firstItem.setValueText(itemFirstInfoValue);
            this.secondItem.setTitleText(itemSecondInfoTitle);
            this.secondItem.setValueText(itemSecondInfoValue);
            this.thirdItem.setTitleText(itemThirdInfoTitle);
            this.thirdItem.setValueText(itemThirdInfoValue);
            this.actionButton.setVisibility(itemExpandedInt);
        }
    }

}
