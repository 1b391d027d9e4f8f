package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.UsedPermissionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;

/**
 * Permission rows of the two permission pages.
 */
public final class UsedPermissionAdapter extends AppDetailPageAdapter<UsedPermissionAdapter.PermissionViewHolder> {
    private List<UsedPermissionItem> items = Collections.emptyList();

    public List<UsedPermissionItem> getItems() {
        return items;
    }

    public void setItems(List<UsedPermissionItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(UsedPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        final UsedPermissionBinding binding;

        PermissionViewHolder(UsedPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
