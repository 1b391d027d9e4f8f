/*
 * What ComponentDetailAdapter needs from a row: the header to bind, whether the facts are shown,
 * and the action a header tap runs.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;

/**
 * A component row: a header, and facts shown below it while expanded.
 */
public interface ExpandableItem {
    ActivityDetailItem getHeader();

    boolean isExpanded();

    void onExpandToggle();
}
