package com.tordabex.binding.callback;

import android.view.View;

/**
 * Click listener of a binding: forwards each click, with the source id it was created with, to
 * the binding that owns it.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickCallback listener;
    private final int sourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }

    public interface ClickCallback {
        void handleClick(int sourceId, View view);
    }
}
