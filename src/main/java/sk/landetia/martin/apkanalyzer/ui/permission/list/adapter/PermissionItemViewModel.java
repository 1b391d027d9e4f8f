/*
 * Wraps one LocalPermissionData for a list row and sends the row's clicks to the adapter that made
 * it.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list.adapter;

import android.view.View;

import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListAdapter;

/**
 * A row of the permission list; a click asks to show the apps requesting the permission.
 */
public final class PermissionItemViewModel {
    private final LocalPermissionData data;
    private final PermissionListAdapter adapter;

    public PermissionItemViewModel(LocalPermissionData data, PermissionListAdapter adapter) {
        this.data = data;
        this.adapter = adapter;
    }

    public LocalPermissionData getData() {
        return data;
    }

    /**
     * Posts this row's data on the adapter's item-click event, so every row reports through the
     * one stream the adapter exposes.
     */
    public void onClick(View view) {
        adapter.getItemClicks().post(data);
    }
}
