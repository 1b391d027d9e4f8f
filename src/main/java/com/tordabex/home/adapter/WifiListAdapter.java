/*
 * Shows WifiBean rows with MAC, SSID, BSSID and date. It tracks connectedPosition, the row whose
 * SSID and BSSID match those saved in default shared preferences, and paints that row gray while
 * the modify switch preference is on. connectedPosition is computed in the constructor and
 * recomputed after every addWifi and removeWifi, since those shift indices. highlightPosition
 * separately repaints the recorded holders. Click and long-click listeners report the row's layout
 * position at the moment of the click.
 */
package com.tordabex.home.adapter;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.client.core.AppContext;
import com.tordabex.bean.WifiBean;
import com.location.xiaoba.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    private List<WifiBean> wifiList;
    private Map<Integer, WifiViewHolder> holders;
    private WifiListAdapter.OnItemClickListener clickListener;
    private WifiListAdapter.OnItemLongClickListener longClickListener;
    /**
     * Index of the matched row, or -1 when the switch is off or no row matches.
     */
    private int connectedPosition;

    public WifiListAdapter(List<WifiBean> wifiList) {
        this.wifiList = wifiList;
        holders = new HashMap<>();
        connectedPosition = findConnectedPosition();
    }

    /**
     * Returns the first index whose SSID and BSSID both equal the saved values. For example, if
     * the saved pair matches rows 2 and 5 with the switch on, the result is 2. With the switch
     * off, the result is -1 without scanning.
     */
    private int findConnectedPosition() {
        String connectedSSID = PreferenceManager.getDefaultSharedPreferences(
                AppContext.get().getContext()).getString("wifi_ssid", "");
        String connectedBSSID = PreferenceManager.getDefaultSharedPreferences(
                AppContext.get().getContext()).getString("wifi_bssid", "");

        if (PreferenceManager.getDefaultSharedPreferences(AppContext.get().getContext())
                .getBoolean("wifi_modify_switch", false)) {
            for (int i = 0; i < wifiList.size(); i++) {
                if (connectedSSID.equals(wifiList.get(i).getSSID())
                        && connectedBSSID.equals(wifiList.get(i).getBSSID())) {
                    return i;
                }
            }
        }
        return -1;
    }

    static class WifiViewHolder extends RecyclerView.ViewHolder {
        TextView ssidText, bssidText, macText, dateText;
        View highlightView;

        public WifiViewHolder(View view) {
            super(view);
            bssidText = (TextView) view.findViewById(R.id.a11);
            ssidText = (TextView) view.findViewById(R.id.a12);
            macText = (TextView) view.findViewById(R.id.a0z);
            dateText = (TextView) view.findViewById(R.id.u8);
            highlightView = view.findViewById(R.id.a10);
        }
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 添加元素
     */
    public void addWifi(int position, WifiBean wifiBean) {
        // The position is clamped into [0, size]. For example, with three rows, 7 becomes 3 and
        // the entry is appended, while -2 becomes 0.
        if (position > wifiList.size()) position = wifiList.size();
        if (position < 0) position = 0;
        wifiList.add(position, wifiBean);
        notifyItemInserted(position);
        // Recomputed after inserting, because a matched row at or after the insertion point has
        // moved down by one.
        connectedPosition = findConnectedPosition();
        if (position != wifiList.size()) {
            // Rebinds rows from the inserted one to the end so their gray or white reflects the
            // new connectedPosition.
            notifyItemRangeChanged(position, wifiList.size() - position);
        }
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        WifiBean wifi = wifiList.get(position);
        holder.macText.setText(wifi.getMAC());
        holder.ssidText.setText(wifi.getSSID());
        holder.bssidText.setText(wifi.getBSSID());
        holder.dateText.setText(wifi.getDate());
        boolean modifySwitch = PreferenceManager.getDefaultSharedPreferences(
                AppContext.get().getContext()).getBoolean("wifi_modify_switch", false);
        // Gray is applied only when both the switch is on and this row is the matched one; a
        // reused row is turned white again otherwise.
        if (position == connectedPosition && modifySwitch) {
            holder.highlightView.setBackgroundColor(Color.GRAY);
        } else {
            holder.highlightView.setBackgroundColor(Color.WHITE);
        }

        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so a click stays correct after inserts or
                // removals made before this row is rebound.
                clickListener.onItemClick(v, holder.getLayoutPosition());
            });
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(v, holder.getLayoutPosition());
                return true;
            });
        }
        holders.put(position, holder);
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw, parent, false);
        return new WifiViewHolder(layout);
    }

    /**
     * Works only on holders already recorded, and it does not consult connectedPosition. A later
     * rebind repaints a row from connectedPosition again, replacing this highlight.
     */
    public void highlightPosition(int position) {
        for (Map.Entry<Integer, WifiViewHolder> entry : holders.entrySet()) {
            WifiViewHolder holder = entry.getValue();
            if (entry.getKey() == position) {
                holder.highlightView.setBackgroundColor(Color.GRAY);
            } else {
                holder.highlightView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * 删除元素
     */
    public WifiBean removeWifi(int position) {
        // Any index past the last row returns null without changing anything.
        if (position > (wifiList.size() - 1)) return null;
        WifiBean wifi = wifiList.remove(position);
        notifyItemRemoved(position);
        // If the removed row was the matched one, the result becomes another matching row or -1.
        // If the matched row followed the removed one, its index drops by one.
        connectedPosition = findConnectedPosition();
        if (position != wifiList.size()) {
            // Rows after the removed one are rebound so they redraw against the new
            // connectedPosition. When the last row was removed, no rows follow it.
            notifyItemRangeChanged(position, wifiList.size() - position);
        }
        return wifi;
    }

    public void setOnItemClickListener(WifiListAdapter.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(WifiListAdapter.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
