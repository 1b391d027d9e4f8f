package com.tordabex.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.bean.PayWayBean;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment channels; the selected one is checked and a tap reports the channel.
 */
public class PayModeAdapter extends RecyclerView.Adapter<PayModeAdapter.Holder> {

    private final int layoutRes;
    private List<PayWayBean> data = new ArrayList<>();
    private PayModeListener listener;

    public PayModeAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setNewData(List<PayWayBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<PayWayBean> getData() {
        return data;
    }

    public void setListener(PayModeListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PayWayBean payWay = data.get(position);
        holder.nameText.setText(payWay.getName());
        holder.checkView.setSelected(payWay.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(payWay);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface PayModeListener {
        void onSelect(PayWayBean payWay);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final View checkView;

        Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.pay_name);
            checkView = itemView.findViewById(R.id.pay_check);
        }
    }
}
