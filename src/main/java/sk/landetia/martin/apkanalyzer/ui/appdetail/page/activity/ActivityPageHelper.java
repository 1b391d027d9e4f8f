/*
 * Turns each activity's ComponentData into an expandable row: a header with its label, class name
 * and launch intent, and three facts (parent activity, permission and exported flag), each built
 * as a title/value pair. The static info, orNone and yesNo helpers are shared with the other pages
 * to build such pairs and to turn a missing value or a flag into localized text.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

import android.content.pm.ActivityInfo;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.ComponentData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * Rows of the activities page: each activity's parent, permission and whether it is exported.
 */
public final class ActivityPageHelper {
    public List<DetailItem> createItems(List<ComponentData> activities, ResourceHelper resources, AppDetailPageAdapter<?> adapter) {
        List<DetailItem> items = new ArrayList<>(activities.size());
        for (ComponentData activity : activities) {
            // The cast holds only if every ComponentData in the list carries an ActivityInfo; any
            // other kind throws ClassCastException here.
            ActivityInfo info = (ActivityInfo) activity.getInfo();
            // The same adapter goes to the header and to the item, so header actions, fact clicks
            // and expand toggles all reach the list that shows them.
            items.add(new DetailItem(new ActivityDetailItem(activity.getLabel(), info.name, activity.getLaunchIntent(), adapter),
                    info(R.string.analyzer_parent_activity, orNone(info.parentActivityName, resources)),
                    info(R.string.analyzer_permission, orNone(info.permission, resources)),
                    info(R.string.analyzer_exported, yesNo(info.exported, resources)),
                    adapter));
        }
        return items;
    }

    public static AppDetailInfo info(int titleRes, String value) {
        // The title stays a string resource reference and the value stays literal text, both
        // wrapped as TextInfo.
        return new AppDetailInfo(TextInfo.TextInfoFactory.fromResource(titleRes), TextInfo.TextInfoFactory.fromString(value));
    }

    public static String orNone(String value, ResourceHelper resources) {
        // A null value, such as an activity with no parent, shows the localized none text instead.
        return value != null ? value : resources.getString(R.string.analyzer_none);
    }

    public static String yesNo(boolean value, ResourceHelper resources) {
        // true picks the yes string and false picks the no string, so the flag is shown in the
        // user's language.
        return resources.getString(value ? R.string.analyzer_yes : R.string.analyzer_no);
    }
}
