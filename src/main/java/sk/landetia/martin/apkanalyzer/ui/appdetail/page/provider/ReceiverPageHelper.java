/*
 * Turns a package's receiver components into one expandable row each, built from the activity
 * page's shared helpers. The receivers page view model calls createItems with its own adapter.
 * Every header and row keeps that adapter, so clicks on the row go back to the list that shows it.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

import android.content.pm.ActivityInfo;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.ComponentData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.info;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.orNone;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.yesNo;

/**
 * Rows of the receivers page: each receiver's exported flag, permission and process.
 */
public final class ReceiverPageHelper {
    public List<DetailItem> createItems(List<ComponentData> receivers, ResourceHelper resources, AppDetailPageAdapter<?> adapter) {
        // Sized to the input up front because there is exactly one row per receiver, and the input
        // order is kept.
        List<DetailItem> items = new ArrayList<>(receivers.size());
        for (ComponentData receiver : receivers) {
            // Receivers are described by the platform with ActivityInfo, so the cast holds for
            // receiver data; info of any other type throws ClassCastException here.
            ActivityInfo info = (ActivityInfo) receiver.getInfo();
            // The header gets the label, the class name and null. The three facts keep the order
            // exported, permission, process. Permission and process go through orNone because
            // either field may be null on ActivityInfo.
            items.add(new DetailItem(new ActivityDetailItem(receiver.getLabel(), info.name, null, adapter),
                    info(R.string.analyzer_exported, yesNo(info.exported, resources)),
                    info(R.string.analyzer_permission, orNone(info.permission, resources)),
                    info(R.string.analyzer_process, orNone(info.processName, resources)),
                    adapter));
        }
        return items;
    }
}
