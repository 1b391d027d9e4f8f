/*
 * Header of a component row, bound as the header's view model: a title over a class name, with an
 * action shown only when a launch intent exists. Both the action and a long press on the class
 * name post navigation events through the page adapter.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details;

import android.content.Intent;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * Header row of a component: its label over its class name, with a start action for an activity
 * other apps may start.
 */
public final class ActivityDetailItem {
    private final String title;
    private final String value;
    private final Intent launchIntent;
    private final AppDetailPageAdapter<?> adapter;

    public ActivityDetailItem(String title, String value, Intent launchIntent, AppDetailPageAdapter<?> adapter) {
        this.title = title;
        this.value = value;
        this.launchIntent = launchIntent;
        this.adapter = adapter;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isActionVisible() {
        // A null launch intent hides the action.
        return launchIntent != null;
    }

    public void onActionClick() {
        // The event carries both the class name and the launch intent.
        adapter.getNavigationEvents().post(new AppDetailPageAdapter.NavigationEvent(TextInfo.TextInfoFactory.fromString(value), launchIntent));
    }

    /**
     * Copies the class name.
     */
    public boolean onInfoLongClicked() {
        adapter.getNavigationEvents().post(new AppDetailPageAdapter.NavigationEvent(TextInfo.TextInfoFactory.fromString(value)));
        // True marks the long press as handled.
        return true;
    }
}
