/*
 * Ties drag selection to whatever adapter is set: setting an adapter swaps the touch listener, and
 * setDragSelectActive later switches dragging on or off from a given row.
 */
package com.tordabex.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.DragSelectReceiver;
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener;

/**
 * A RecyclerView whose rows can be selected by dragging across them, once drag selection is
 * turned on; its adapter receives the selections.
 */
public class DragSelectRecyclerView extends RecyclerView {

    /**
     * Null while the current adapter is not a DragSelectReceiver.
     */
    private DragSelectTouchListener dragSelectListener;

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (dragSelectListener != null) {
            // Removing the old listener keeps the previous adapter from still getting selection
            // calls after a swap.
            removeOnItemTouchListener(dragSelectListener);
            dragSelectListener = null;
        }
        if (adapter instanceof DragSelectReceiver) {
            // The listener sends selections to this adapter, so it must be rebuilt whenever the
            // adapter changes.
            dragSelectListener = DragSelectTouchListener.Companion.create(getContext(), (DragSelectReceiver) adapter, null);
            addOnItemTouchListener(dragSelectListener);
        }
    }

    public void setDragSelectActive(boolean active, int initialSelection) {
        if (dragSelectListener != null) {
            // initialSelection is the adapter position the drag starts from; with no receiver
            // adapter the call does nothing.
            dragSelectListener.setIsActive(active, initialSelection);
        }
    }
}
