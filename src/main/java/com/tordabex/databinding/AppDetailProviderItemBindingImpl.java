package com.tordabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordabex.binding.callback.ClickListener;
import com.tordabex.binding.callback.FeatureItemClickHandler;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailAdapter.ProviderItemViewModel;

/**
 * Binds a provider row: title and subtitle texts; a click on the item layout or the icon toggles
 * the row, a long press on the item layout goes to the view model. Dirty bits: 0x1 view model
 * replaced, 0x2 full rebind.
 */
public class AppDetailProviderItemBindingImpl extends AppDetailProviderItemBinding implements ClickListener.ClickCallback, FeatureItemClickHandler.FeatureLongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener iconClickListener;
    private final View.OnLongClickListener itemLongClickListener;
    private long mDirtyFlags = -1L;

    public AppDetailProviderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the container root, 1 the item layout, 2 title, 3 subtitle, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppDetailProviderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.containerLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        itemClickListener = new ClickListener(this, 1);
        iconClickListener = new ClickListener(this, 2);
        itemLongClickListener = new FeatureItemClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ProviderItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ProviderItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        ProviderItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    @Override
    public final boolean handleLongClick(int sourceId, View view) {
        ProviderItemViewModel viewModel = this.viewModel;
        return viewModel != null && viewModel.onLongClick();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProviderItemViewModel viewModel = this.viewModel;
        String title = null;
        String subtitle = null;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
            subtitle = viewModel.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // The listeners read this.viewModel when triggered, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
            this.itemLayout.setOnLongClickListener(itemLongClickListener);
            this.iconView.setOnClickListener(iconClickListener);
        }
    }
}
