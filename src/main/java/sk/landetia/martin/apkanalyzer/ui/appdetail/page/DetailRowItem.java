/*
 * Wraps one title/value fact for a detail row and forwards the row's gestures to the page adapter
 * that owns it: a click asks that adapter to show the fact in full, and a long press asks it to
 * pass the fact on.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;

/**
 * A title/value row of a detail page (the detail row binding's item): getInfo() is its fact, onClick()
 * its click, which shows the whole value, and onLongClick() its long press, which passes the value on.
 */
public final class DetailRowItem {
    private final AppDetailInfo info;
    private final AppDetailPageAdapter<?> adapter;

    public DetailRowItem(AppDetailInfo info, AppDetailPageAdapter<?> adapter) {
        this.info = info;
        this.adapter = adapter;
    }

    public AppDetailInfo getInfo() {
        return info;
    }

    public void onClick() {
        adapter.showDetail(info);
    }

    public boolean onLongClick() {
        adapter.passOn(info);
        // Returning true marks the long press as handled.
        return true;
    }
}
