package com.tordabex.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.home.bean.SettingBean;
import com.tordabex.util.DeviceInfo;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings rows: icon and title, and the app version on the version row.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {

    private final int layoutRes;
    private List<SettingBean> data = new ArrayList<>();
    private OnSettingClickListener listener;

    public SettingAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setNewData(List<SettingBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnSettingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingBean item = data.get(position);
        holder.iconView.setImageResource(item.getIconRid());
        holder.titleText.setText(item.getThemeName());
        holder.versionText.setVisibility(item.isVersion() ? View.VISIBLE : View.GONE);
        if (item.isVersion()) {
            holder.versionText.setText("V" + DeviceInfo.getInstance().AppVersionName);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnSettingClickListener {
        void onItemClick(SettingBean item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleText;
        final TextView versionText;

        Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.setting_icon);
            titleText = itemView.findViewById(R.id.setting_title);
            versionText = itemView.findViewById(R.id.setting_version);
        }
    }
}
