/*
 * A service row for the services page. The header is always shown; six facts are exposed through
 * fixed getters that data binding can read while the row is expanded. Expanding and collapsing are
 * kept in the item itself, and each toggle redraws the adapter. Clicks and long presses on a fact
 * are passed straight to the adapter.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.ExpandableItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;

/**
 * A service with six facts shown below its header while expanded.
 */
public final class ServiceDetailItem implements ExpandableItem {
    private final ActivityDetailItem header;
    private final AppDetailInfo[] details;
    private final AppDetailPageAdapter<?> adapter;
    /**
     * Starts false, so a new row is collapsed; only onExpandToggle changes it.
     */
    private boolean expanded;

    /**
     * details holds the six facts in display order.
     */
    public ServiceDetailItem(ActivityDetailItem header, AppDetailInfo[] details, AppDetailPageAdapter<?> adapter) {
        this.header = header;
        this.details = details;
        this.adapter = adapter;
    }

    @Override
    public ActivityDetailItem getHeader() {
        return header;
    }

    public AppDetailInfo getFirstDetail() {
        // The indexes are fixed at 0 to 5. An array shorter than six makes the later getters throw
        // ArrayIndexOutOfBoundsException.
        return details[0];
    }

    public AppDetailInfo getSecondDetail() {
        return details[1];
    }

    public AppDetailInfo getThirdDetail() {
        return details[2];
    }

    public AppDetailInfo getFourthDetail() {
        return details[3];
    }

    public AppDetailInfo getFifthDetail() {
        return details[4];
    }

    public AppDetailInfo getSixthDetail() {
        return details[5];
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onExpandToggle() {
        // The state is flipped before the redraw, so rebinding reads the new value.
        expanded = !expanded;
        // Every row is redrawn, because the item holds no position of its own to notify just
        // itself.
        adapter.notifyDataSetChanged();
    }

    public void onDetailClick(AppDetailInfo detail) {
        adapter.showDetail(detail);
    }

    public boolean onDetailLongClick(AppDetailInfo detail) {
        adapter.passOn(detail);
        // Returning true marks the long press as consumed, so no plain click follows it.
        return true;
    }
}
