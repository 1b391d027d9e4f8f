/*
 * Holds one component row's header, its three facts and the expanded flag that
 * ComponentDetailAdapter and ProviderDetailAdapter read when they bind. Clicks on a fact go to the
 * page adapter to show that fact or pass it on. Toggling flips the flag and redraws the whole
 * list.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;

/**
 * A component with three facts shown below its header while expanded.
 */
public final class DetailItem implements ExpandableItem {
    /**
     * Null for provider rows, which draw their own title and authority.
     */
    private final ActivityDetailItem header;
    private final AppDetailInfo firstInfo;
    private final AppDetailInfo secondInfo;
    private final AppDetailInfo thirdInfo;
    private final AppDetailPageAdapter<?> adapter;
    /**
     * Starts false, so each row is collapsed until toggled; the flag lives only in this object, so
     * rebuilding the items collapses every row.
     */
    private boolean expanded;

    public DetailItem(ActivityDetailItem header, AppDetailInfo firstInfo, AppDetailInfo secondInfo, AppDetailInfo thirdInfo, AppDetailPageAdapter<?> adapter) {
        this.header = header;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.thirdInfo = thirdInfo;
        this.adapter = adapter;
    }

    @Override
    public ActivityDetailItem getHeader() {
        return header;
    }

    public AppDetailInfo getFirstInfo() {
        return firstInfo;
    }

    public AppDetailInfo getSecondInfo() {
        return secondInfo;
    }

    public AppDetailInfo getThirdInfo() {
        return thirdInfo;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public void onItemClick(AppDetailInfo info) {
        adapter.showDetail(info);
    }

    public boolean onItemLongClick(AppDetailInfo info) {
        adapter.passOn(info);
        // True marks the long press as handled.
        return true;
    }

    @Override
    public void onExpandToggle() {
        expanded = !expanded;
        // Redraws every row, not just this one, since the item holds no position.
        adapter.notifyDataSetChanged();
    }
}
