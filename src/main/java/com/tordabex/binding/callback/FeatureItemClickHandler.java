package com.tordabex.binding.callback;

import android.view.View;

/**
 * Long-click listener of a binding: forwards each long press, with the source id it was created
 * with, to the binding that owns it, and returns whether the binding consumed it.
 */
public final class FeatureItemClickHandler implements View.OnLongClickListener {
    private final FeatureLongClickCallback listener;
    private final int sourceId;

    public FeatureItemClickHandler(FeatureLongClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.handleLongClick(sourceId, view);
    }

    public interface FeatureLongClickCallback {
        boolean handleLongClick(int sourceId, View view);
    }
}
