/*
 * Holds the list a page adapter shows and redraws the whole list whenever that list is replaced,
 * so the row count is always the size of the last list given.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page list showing one row per item.
 */
public abstract class ItemsPageAdapter<T, VH extends RecyclerView.ViewHolder> extends AppDetailPageAdapter<VH> {
    /**
     * Starts empty, so getItemCount is zero before the first setItems call.
     */
    private List<T> items = Collections.emptyList();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The copy means later changes to the caller's list don't reach the adapter without
        // another setItems call.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
