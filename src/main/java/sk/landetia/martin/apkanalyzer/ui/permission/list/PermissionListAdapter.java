/*
 * RecyclerView adapter for the permission list. setPermissions replaces the whole list and redraws
 * every row. Each bind creates a PermissionItemViewModel for the row, passing it this adapter so
 * its clicks can be reported through itemClicks. The fragment observes that stream to open its
 * dialog.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.PermissionListItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.ui.permission.list.adapter.PermissionItemViewModel;
import sk.landetia.martin.apkanalyzer.util.LiveEvent;

/**
 * The permission list: each permission with its description and how many apps request it.
 */
public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {
    /**
     * One stream for the whole adapter; the rows only post to it, and the fragment observes it.
     */
    private final LiveEvent<LocalPermissionData> itemClicks = new LiveEvent<>();
    /**
     * Starts empty, so getItemCount is 0 before the first data arrives.
     */
    private List<LocalPermissionData> permissions = Collections.emptyList();

    public LiveEvent<LocalPermissionData> getItemClicks() {
        return itemClicks;
    }

    public void setPermissions(List<LocalPermissionData> permissions) {
        // Copied, so later changes to the caller's list cannot alter the rows without a notify.
        this.permissions = new ArrayList<>(permissions);
        // Every row is redrawn, because the new list is not diffed against the old one.
        notifyDataSetChanged();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(PermissionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        // A new item view model is built on each bind, so a recycled row never keeps the previous
        // permission.
        holder.binding.setViewModel(new PermissionItemViewModel(permissions.get(position), this));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    /**
     * Keeps the binding so that each rebind only sets a new view model.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        final PermissionListItemBinding binding;

        PermissionViewHolder(PermissionListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
