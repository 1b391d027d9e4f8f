/*
 * A static binding helper that gives a RecyclerView a vertical list layout and, optionally,
 * dividers between rows.
 */
package sk.landetia.martin.apkanalyzer.util.binding;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingBinder {
    private LoadingBinder() {
    }

    /**
     * Readies a list for the rows its adapter loads: a vertical layout, and dividers between the
     * rows when withDividers is true.
     */
    public static void bind(RecyclerView view, boolean withDividers) {
        // Both checks stop a repeated bind from replacing a layout manager that is already set or
        // from stacking a second divider. Any decoration that already exists also suppresses the
        // divider.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        if (withDividers && view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        }
    }
}
