/*
 * Binds each AppDetailInfo in the page list to a title and value row layout. Each info is wrapped,
 * together with this adapter, in a DetailRowItem.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailItemBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;

/**
 * A page list of title/value rows.
 */
public final class DetailRowAdapter extends ItemsPageAdapter<AppDetailInfo, DetailRowAdapter.RowViewHolder> {
    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(AppDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // A fresh DetailRowItem is built on every bind from the item at this position in getItems.
        holder.binding.setDetailItem(new DetailRowItem(getItems().get(position), this));
        // Applying the binding now, rather than on the next frame, keeps a recycled row from
        // briefly showing the previous item.
        holder.binding.executePendingBindings();
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        final AppDetailItemBinding binding;

        RowViewHolder(AppDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
