/*
 * Shows a list of strings and can mark one of them gray. Every bind records the holder under its
 * position in holders, replacing any earlier one. highlightPosition then walks that map, painting
 * the chosen row gray and every other recorded row white. Rows bound after a highlight call are
 * not repainted by it.
 */
package com.tordabex.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.location.xiaoba.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighlightListAdapter extends RecyclerView.Adapter<HighlightListAdapter.TextViewHolder> {

    private List<String> texts;
    /**
     * Maps each position to the holder most recently bound there. highlightPosition relies on it
     * to reach the on-screen rows.
     */
    private Map<Integer, TextViewHolder> holders;
    private HighlightListAdapter.OnItemClickListener listener;

    public HighlightListAdapter(List<String> texts) {
        this.texts = texts;
        holders = new HashMap<>();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public TextViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.cs);
        }
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        String text = texts.get(position);
        holder.label.setText(text);
        if (listener != null) {
            // The click listener is attached only if one was set before this bind, and it reports
            // the position captured now.
            holder.itemView.setOnClickListener((v)-> {
                listener.onItemClick(v, position);
            });
        }
        holders.put(position, holder);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.c6, parent, false);
        return new TextViewHolder(view);
    }

    /**
     * Only holders already in the map are touched. For example, with holders recorded for 0, 1 and
     * 2, calling highlightPosition(1) paints row 1 gray and rows 0 and 2 white. A position with no
     * recorded holder leaves every recorded row white.
     */
    public void highlightPosition(int position) {
        for (Map.Entry<Integer, TextViewHolder> entry : holders.entrySet()) {
            TextViewHolder holder = entry.getValue();
            if (entry.getKey() == position) {
                holder.itemView.setBackgroundColor(Color.GRAY);
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    public void setOnItemClickListener(HighlightListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A distinct view type per position keeps each pooled holder tied to the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
