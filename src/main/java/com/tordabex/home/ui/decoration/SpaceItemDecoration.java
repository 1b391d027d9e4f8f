/*
 * Gives every row of a RecyclerView the same fixed spacing, resolved once from a dimension
 * resource when the decoration is built.
 */
package com.tordabex.home.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of the given dimension around each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int spaceDimenRes) {
        // Converted to whole pixels once here, so a later change in screen density is not picked
        // up.
        space = context.getResources().getDimensionPixelSize(spaceDimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each row gets the space on all four sides, so two neighbours end up 2 × space apart,
        // e.g. 8 px becomes 16 px.
        outRect.set(space, space, space, space);
    }
}
