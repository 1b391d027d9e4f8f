package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailHeaderBinding;
import com.tordabex.databinding.DetailItemsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;

/**
 * Service rows: a header that expands, on click, into the service's six facts.
 */
public final class ServiceDetailAdapter extends AppDetailPageAdapter<ServiceDetailAdapter.ServiceViewHolder> {
    private List<ServiceDetailItem> items = Collections.emptyList();

    public List<ServiceDetailItem> getItems() {
        return items;
    }

    public void setItems(List<ServiceDetailItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppDetailHeaderBinding header = AppDetailHeaderBinding.inflate(inflater, parent, false);
        DetailItemsBinding details = DetailItemsBinding.inflate(inflater);
        header.labelContainer.addView(details.getRoot());
        return new ServiceViewHolder(header, details);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        ServiceDetailItem item = items.get(position);
        holder.header.setVariable(2, item.getHeader());
        holder.details.setVariable(2, item);
        holder.details.expandableLayout.setExpanded(item.isExpanded());
        holder.header.contentLayout.setOnClickListener(view -> item.onExpandToggle());
        holder.header.executePendingBindings();
        holder.details.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        final AppDetailHeaderBinding header;
        final DetailItemsBinding details;

        ServiceViewHolder(AppDetailHeaderBinding header, DetailItemsBinding details) {
            super(header.getRoot());
            this.header = header;
            this.details = details;
        }
    }
}
