/*
 * Binds AppDetailFragmentViewModel to the app detail screen: the icon, the title text and its
 * visibility, a ViewAnimator page chosen by a view-state integer, and the visibility of the tabs.
 * Each of the model's four LiveData is observed under its own local field id, and a change to one
 * sets one bit in mDirtyFlags. setViewModel and invalidateAll set wider bits. requestRebind later
 * leads to executeBindings, which takes a snapshot of the flags, clears them under the lock, and
 * re-reads and re-applies only the groups whose bits are set. Icon and toolbar navigation clicks
 * come back through handleClick and are forwarded to the current view model.
 */
package com.tordabex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.location.xiaoba.R;

import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.ClickListener.ClickCallback;

import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.util.TextInfo;
import sk.landetia.martin.apkanalyzer.util.binding.IconBinder;
import sk.landetia.martin.apkanalyzer.util.binding.TextBinder;

public class AppDetailFragmentBindingImpl extends AppDetailFragmentBinding implements ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps three view ids to bindings-array slots 6, 7 and 8. The private constructor casts
        // those slots to the progress bar, the TextView passed as settingsIcon, and the ViewPager.
        sViewsWithIds.put(R.id.md, 6);
        sViewsWithIds.put(R.id.mc, 7);
        sViewsWithIds.put(R.id.s3, 8);
    }

    /**
     * The root LinearLayout and the ViewAnimator are kept here because the base class has no
     * fields for them.
     */
    private final LinearLayout mboundView0;
    private final ViewAnimator mboundView5;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    /**
     * Bit layout: 0x1 title-visible LiveData, 0x2 title, 0x4 view state, 0x8 icon, 0x10 view model
     * replaced, 0x20 full invalidate. It starts as -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public AppDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 9-slot array. Slots 0 to 5 are
        // the bound views, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field ids 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (MaterialToolbar) bindings[1]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[6]
                , (ViewPager) bindings[8]
                , (TabLayout) bindings[4]
        );
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ViewAnimator) bindings[5];
        this.mboundView5.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so the data binding runtime can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback45 = new ClickListener(this, 2);
        // Each source id selects a branch in handleClick: 2 handles the icon click and 1 handles
        // toolbar navigation. The listeners are created once and attached only when the 0x20 bit
        // is processed.
        mCallback46 = new ClickListener(this, 1);
        // The first pass therefore attaches both listeners and reads and registers all four
        // LiveData.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because every mask tested in executeBindings (0x3f,
            // 0x31, 0x32, 0x34, 0x38, 0x20) contains 0x20. 0x20 alone therefore re-applies
            // everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from the moment any change sets a bit until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and any other id returns false without touching state. A
        // value of the wrong type throws ClassCastException at the cast, while null passes
        // through.
        if (2 == variableId) {
            setViewModel((AppDetailFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppDetailFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every group mask, so a new model re-reads and re-registers all four
            // LiveData. Listeners are not reattached, since that needs 0x20, but they read
            // this.viewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable id 2 changed, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 title-visible, 1 title, 2
        // view state, 3 icon. Returning true tells the runtime a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onBooleanChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onTextInfoChanged((LiveData<TextInfo>) object, fieldId);
            case 2:
                return onIntegerChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onDrawableChanged((LiveData<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanChanged(LiveData<Boolean> ViewModel, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the title-visible bit. Other ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextInfoChanged(LiveData<TextInfo> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIntegerChanged(LiveData<Integer> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDrawableChanged(LiveData<Drawable> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it together under the lock means a change that
            // arrives during binding sets new bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelIconValue = null;
        TextInfo viewModelTitleValue = null;
        LiveData<Boolean> viewModelTitleVisible = null;
        AppDetailFragmentViewModel viewModel = this.viewModel;
        LiveData<Drawable> viewModelIcon = null;
        LiveData<TextInfo> viewModelTitle = null;
        boolean viewModelTitleVisibleBoolean = false;
        int viewModelTitleVisibleViewVISIBLEViewGONE = 0;
        LiveData<Integer> viewModelViewState = null;
        int viewModelViewStateInt = 0;
        boolean viewModelViewStateInt2 = false;
        int viewModelViewStateInt2ViewVISIBLEViewGONE = 0;

        // 0x3f covers every incoming bit. The bits from 0x40 to 0x200 are only set on the local
        // copy below, and nothing tests them afterwards.
        if ((dirtyFlags & 0x3fL) != 0) {
            viewModelViewStateInt2ViewVISIBLEViewGONE = View.GONE;


            // 0x31 means a title-visible change, a new model, or a full invalidate. For example,
            // if only the title LiveData fires, dirtyFlags is 0x2 and only the 0x32 group runs.
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitleVisible()
                    viewModelTitleVisible = viewModel.getTitleVisible();
                }
                // Registering the LiveData just read, even when it is null, moves the observer off
                // a previous model's LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, viewModelTitleVisible);

                // read viewModel.getTitleVisible().getValue()
                viewModelTitleVisibleBoolean = ViewDataBinding.safeUnbox(viewModelTitleVisible != null ? viewModelTitleVisible.getValue() : null);

                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelTitleVisibleBoolean) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.getTitleVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelTitleVisibleViewVISIBLEViewGONE = viewModelTitleVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Keeps the observer on the current model's title LiveData, or removes it when the
                // model is null.
                updateLiveDataRegistration(1, viewModelTitle);


                // With no title LiveData, viewModelTitleValue stays null and is handed to
                // TextBinder.setText as null.
                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // 0x34 means a view-state change, a new model, or a full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewModelViewState = viewModel.getViewState();
                }
                // Keeps the observer on the current view-state LiveData, or removes it when the
                // model is null.
                updateLiveDataRegistration(2, viewModelViewState);

                // read viewModel.getViewState().getValue()
                viewModelViewStateInt = ViewDataBinding.safeUnbox(viewModelViewState != null ? viewModelViewState.getValue() : null);

                // read viewModel.getViewState().getValue() == 2
                viewModelViewStateInt2 = viewModelViewStateInt == 2;

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelViewStateInt2) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.getViewState().getValue() == 2 ? View.VISIBLE : View.GONE
                viewModelViewStateInt2ViewVISIBLEViewGONE = viewModelViewStateInt2 ? View.VISIBLE : View.GONE;
            } else {
                viewModelViewStateInt2ViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getIcon()
                    viewModelIcon = viewModel.getIcon();
                }
                // Keeps the observer on the current icon LiveData, or removes it when the model is
                // null.
                updateLiveDataRegistration(3, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.getIcon().getValue()
                    viewModelIconValue = viewModelIcon.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The drawable is null when there is no model or no icon LiveData, and IconBinder
            // receives it as it is.
            IconBinder.setImage(this.appIcon, viewModelIconValue);
        }
        // Listeners are attached only on a full invalidate. A model swap does not need this,
        // because the callbacks resolve this.viewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.appIcon.setOnClickListener(mCallback45);
            this.toolbar.setNavigationOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.appName.setVisibility(viewModelTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBinder.setText(this.appName, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The unboxed state is used directly as the child index, and the same value decides
            // tab visibility.
            this.mboundView5.setDisplayedChild(viewModelViewStateInt);
            this.tabLayout.setVisibility(viewModelViewStateInt2ViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Source id 2 comes from mCallback45 on the icon. The click is dropped when no model
            // is set.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AppDetailFragmentViewModel viewModel = this.viewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIconClick();
                }
                break;
            }
            // Source id 1 comes from mCallback46 on the toolbar navigation. The click is dropped
            // when no model is set.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AppDetailFragmentViewModel viewModel = this.viewModel;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNavigationClick();
                }
                break;
            }
        }
    }
}
