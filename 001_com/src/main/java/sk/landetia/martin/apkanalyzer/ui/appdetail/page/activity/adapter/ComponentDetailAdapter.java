package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailHeaderBinding;
import com.tordabex.databinding.DetailListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;

/**
 * Component rows: a header that expands, on click, into three facts.
 */
public final class ComponentDetailAdapter extends AppDetailPageAdapter<ComponentDetailAdapter.ComponentViewHolder> {
    private List<DetailItem> items = Collections.emptyList();

    public List<DetailItem> getItems() {
        return items;
    }

    public void setItems(List<DetailItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public ComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppDetailHeaderBinding header = AppDetailHeaderBinding.inflate(inflater, parent, false);
        DetailListBinding details = DetailListBinding.inflate(inflater);
        header.labelContainer.addView(details.getRoot());
        return new ComponentViewHolder(header, details);
    }

    @Override
    public void onBindViewHolder(ComponentViewHolder holder, int position) {
        DetailItem item = items.get(position);
        // Variable 2 is the header's view model and the detail block's item.
        holder.header.setVariable(2, item.getHeader());
        holder.details.setVariable(2, item);
        holder.details.expandLayout.setExpanded(item.isExpanded());
        holder.header.contentLayout.setOnClickListener(view -> item.onExpandToggle());
        holder.header.executePendingBindings();
        holder.details.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ComponentViewHolder extends RecyclerView.ViewHolder {
        final AppDetailHeaderBinding header;
        final DetailListBinding details;

        ComponentViewHolder(AppDetailHeaderBinding header, DetailListBinding details) {
            super(header.getRoot());
            this.header = header;
            this.details = details;
        }
    }
}
