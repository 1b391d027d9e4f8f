/*
 * Draws each expandable item as a header binding, with a details binding of the layout chosen by
 * id nested inside the header's label container. On every bind the item's expanded flag sets the
 * ExpandableLayout state. A tap on the header content toggles the item, which asks the adapter to
 * redraw, so the new state is read back here.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailHeaderBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.ItemsPageAdapter;

/**
 * Component rows: a header that expands, on click, into the facts of a details layout whose root
 * is an ExpandableLayout.
 */
public final class ComponentDetailAdapter<T extends ExpandableItem> extends ItemsPageAdapter<T, ComponentDetailAdapter.ComponentViewHolder> {
    /**
     * Any layout id given here must have an ExpandableLayout root, since onBindViewHolder casts
     * the root to it.
     */
    private final int detailsLayoutId;

    public ComponentDetailAdapter(int detailsLayoutId) {
        this.detailsLayoutId = detailsLayoutId;
    }

    @Override
    public ComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppDetailHeaderBinding header = AppDetailHeaderBinding.inflate(inflater, parent, false);
        // Inflated with no parent, so it gets no list layout params; it is attached to the
        // header's label container on the next line.
        ViewDataBinding details = DataBindingUtil.inflate(inflater, detailsLayoutId, null, false);
        header.labelContainer.addView(details.getRoot());
        // The holder keeps both bindings, so a later bind sets variables without looking views up
        // again.
        return new ComponentViewHolder(header, details);
    }

    @Override
    public void onBindViewHolder(ComponentViewHolder holder, int position) {
        T item = getItems().get(position);
        // Variable 2 is the header's view model and the details' item.
        holder.header.setVariable(2, item.getHeader());
        holder.details.setVariable(2, item);
        ((ExpandableLayout) holder.details.getRoot()).setExpanded(item.isExpanded());
        // Replacing the listener on each bind ties the tap to the current item, not to one the
        // holder showed before.
        holder.header.contentLayout.setOnClickListener(view -> item.onExpandToggle());
        // Pending bindings run now, so the row has its values before it is measured and drawn.
        holder.header.executePendingBindings();
        holder.details.executePendingBindings();
    }

    public static final class ComponentViewHolder extends RecyclerView.ViewHolder {
        final AppDetailHeaderBinding header;
        final ViewDataBinding details;

        ComponentViewHolder(AppDetailHeaderBinding header, ViewDataBinding details) {
            // The header's root is the row view; the details live inside it.
            super(header.getRoot());
            this.header = header;
            this.details = details;
        }
    }
}
