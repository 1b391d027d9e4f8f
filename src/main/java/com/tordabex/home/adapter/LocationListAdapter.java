/*
 * Lists saved LocationModel entries, each showing an address, a time and a tick icon. Tapping a
 * row flips its tick, which is kept in checkedStates keyed by row position. getCheckedLocations
 * gathers the ticked entries in list order. removeLocation deletes a row and shifts the ticks so
 * each stays with its entry. Long presses are forwarded to an optional listener.
 */
package com.tordabex.home.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.sandxposed.hook.model.LocationModel;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    private List<LocationModel> locations;
    private Map<Integer, LocationViewHolder> holders;
    private LocationListAdapter.OnItemLongClickListener longClickListener;
    /**
     * Positions never set read as false, so rows start unticked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public LocationListAdapter(List<LocationModel> locations) {
        this.locations = locations;
        holders = new HashMap<>();
    }

    private boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    private void setChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    /**
     * Walks the list by index and keeps the entries whose position is ticked, preserving list
     * order.
     */
    public ArrayList<LocationModel> getCheckedLocations() {
        ArrayList<LocationModel> checkedLocations = new ArrayList<LocationModel>();
        for (int i = 0; i < locations.size(); i++) {
            if (isChecked(i)) {
                checkedLocations.add(locations.get(i));
            }
        }
        return checkedLocations;
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView addressText;
        TextView timeText;
        ImageView icon;

        public LocationViewHolder(View view) {
            super(view);
            addressText = (TextView) view.findViewById(R.id.oh);
            timeText = (TextView) view.findViewById(R.id.cp);
           view.findViewById(R.id.og);
           icon = (ImageView) view.findViewById(R.id.fi);
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        // 绑定数据
        LocationModel location = locations.get(position);
        holder.addressText.setText(location.address);
        holder.timeText.setText(location.addTime);
        // The icon is chosen from the stored tick state on each bind, so a rebound row shows the
        // state it had before.
        holder.icon.setImageResource(isChecked(position) ? R.drawable.gw : R.drawable.gv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click updates the state and swaps the icon directly on this holder, without
                // notifying the adapter.
                if (isChecked(position)) {
                    setChecked(position, false);
                    holder.icon.setImageResource(R.drawable.gv);

                } else {
                    setChecked(position, true);
                    holder.icon.setImageResource(R.drawable.gw);
                }
            }
        });

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener((v)-> {
                longClickListener.onItemLongClick(v, position);
                return true;
            });
        }
        // The holder is recorded under its position and replaces any earlier one. No method here
        // reads the map back.
        holders.put(position, holder);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.ds, parent, false);
        return new LocationViewHolder(layout);
    }

    /**
     * 删除元素
     */
    public LocationModel removeLocation(int position) {
        // Any index past the last row returns null without changing anything.
        if (position > (locations.size() - 1)) return null;
        LocationModel location = locations.remove(position);
        // Ticks stay with their locations: those after the removed row move up by one.
        for (int i = position; i < locations.size(); i++) {
            // Example: with four rows ticked at 1 and 3, removing row 1 leaves three rows. The
            // loop sets state 1 from old state 2 (false) and state 2 from old state 3 (true), so
            // old row 3, now row 2, keeps its tick.
            setChecked(i, isChecked(i + 1));
        }
        // Key size is now one past the end and still holds the old last row's tick, so it is
        // cleared.
        checkedStates.delete(locations.size());
        notifyItemRemoved(position);
        // The rows after the removed one are rebound so their click and long-press lambdas capture
        // their new positions. When the last row was removed, no rows follow it.
        if (position != locations.size()) {
            notifyItemRangeChanged(position, locations.size() - position);
        }
        return location;
    }

    public void setOnItemLongClickListener(LocationListAdapter.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
