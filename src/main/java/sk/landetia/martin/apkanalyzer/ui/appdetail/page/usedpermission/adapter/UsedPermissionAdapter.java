/*
 * RecyclerView adapter for both permission pages. Each row inflates the UsedPermission binding and
 * hands it one UsedPermissionItem. The item list and the item count come from the ItemsPageAdapter
 * base class.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.UsedPermissionBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.ItemsPageAdapter;

/**
 * Permission rows of the two permission pages.
 */
public final class UsedPermissionAdapter extends ItemsPageAdapter<UsedPermissionItem, UsedPermissionAdapter.PermissionViewHolder> {
    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row view itself.
        return new PermissionViewHolder(UsedPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        holder.binding.setItem(getItems().get(position));
        // Binds at once instead of on the next frame, so a recycled row never shows the previous
        // item's text while scrolling.
        holder.binding.executePendingBindings();
    }

    /**
     * Keeps the binding so that each rebind only swaps the item.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        final UsedPermissionBinding binding;

        PermissionViewHolder(UsedPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
