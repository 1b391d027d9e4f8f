/*
 * One permission row. It holds three ready-made strings, and the adapter that displays it, so that
 * it can react to clicks. A click shows the name and description in the adapter's detail view. A
 * long press posts a navigation event carrying the name.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * A permission row: the name, and its state or protection level. A click shows the system's
 * description of it, a long press copies the name.
 */
public final class UsedPermissionItem {
    private final String name;
    private final String value;
    private final String description;
    private final AppDetailPageAdapter<?> adapter;

    public UsedPermissionItem(String name, String value, String description, AppDetailPageAdapter<?> adapter) {
        this.name = name;
        this.value = value;
        this.description = description;
        this.adapter = adapter;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void onClick() {
        // Both texts are wrapped fresh on each click; the description is whatever the helper
        // stored, including the orNone text.
        adapter.showDetail(new AppDetailInfo(TextInfo.TextInfoFactory.fromString(name), TextInfo.TextInfoFactory.fromString(description)));
    }

    public boolean onLongClick() {
        adapter.getNavigationEvents().post(new AppDetailPageAdapter.NavigationEvent(TextInfo.TextInfoFactory.fromString(name)));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
