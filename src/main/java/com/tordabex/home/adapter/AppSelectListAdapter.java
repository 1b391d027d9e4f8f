package com.tordabex.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;
import com.tordabex.home.models.AppSummary;
import com.location.xiaoba.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app picker's rows (icon, label, a tick when selected); rows can also be selected by
 * dragging across them.
 */
public class AppSelectListAdapter extends RecyclerView.Adapter<AppSelectListAdapter.Holder> implements DragSelectReceiver {

    private final FragmentActivity activity;
    private List<AppSummary> apps = new ArrayList<>();
    private final ArrayList<Integer> selected = new ArrayList<>();
    private ItemEventListener listener;

    public AppSelectListAdapter(FragmentActivity activity, File selectFrom) {
        this.activity = activity;
    }

    public void setList(List<AppSummary> apps) {
        this.apps = apps;
        selected.clear();
        notifyDataSetChanged();
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public boolean canSelect(int position) {
        return position >= 0 && position < apps.size();
    }

    public void toggleSelection(int position) {
        setSelected(position, !isSelected(position));
    }

    public void saveInstanceState(Bundle outState) {
        outState.putIntegerArrayList("selected_positions", new ArrayList<>(selected));
    }

    @Override
    public void setSelected(int index, boolean select) {
        if (select == isSelected(index) || (select && !isIndexSelectable(index))) {
            return;
        }
        if (select) {
            selected.add(index);
        } else {
            selected.remove(Integer.valueOf(index));
        }
        notifyItemChanged(index);
    }

    @Override
    public boolean isSelected(int index) {
        return selected.contains(index);
    }

    @Override
    public boolean isIndexSelectable(int index) {
        return listener == null ? canSelect(index) : listener.isSelectable(index);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.app_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppSummary app = apps.get(position);
        holder.iconView.setImageDrawable(app.icon);
        holder.labelText.setText(app.label);
        holder.checkView.setImageResource(isSelected(position) ? R.drawable.ju : R.drawable.am);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(app, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface ItemEventListener {
        boolean isSelectable(int position);

        void onItemClick(AppSummary appInfo, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView labelText;
        final ImageView checkView;

        Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.d_);
            labelText = itemView.findViewById(R.id.dd);
            checkView = itemView.findViewById(R.id.app_check);
        }
    }
}
