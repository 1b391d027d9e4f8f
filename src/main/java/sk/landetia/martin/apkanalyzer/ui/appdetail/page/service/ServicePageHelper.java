/*
 * Builds one ServiceDetailItem per service. Each row gets a header and an array of six facts, read
 * from the platform's ServiceInfo. Five of the facts are yes/no values: the exported field and
 * four bits of the flags field. The sixth is the permission, which may be missing.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

import android.content.pm.ServiceInfo;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.ComponentData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.details.ActivityDetailItem;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.info;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.orNone;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.yesNo;

/**
 * Rows of the services page: exported, external service, isolated process, permission, single
 * user and stop with task, for each service.
 */
public final class ServicePageHelper {
    public List<ServiceDetailItem> createItems(List<ComponentData> services, ResourceHelper resources, AppDetailPageAdapter<?> adapter) {
        // Sized for exactly one item per service, in input order.
        List<ServiceDetailItem> items = new ArrayList<>(services.size());
        for (ComponentData service : services) {
            // The platform describes services with ServiceInfo, so the cast holds for service
            // data; other info types throw ClassCastException.
            ServiceInfo info = (ServiceInfo) service.getInfo();
            // The array's positions are the indexes that ServiceDetailItem's first to sixth
            // getters read, so adding, removing or reordering an entry shifts every later fact.
            // Each flag fact tests one bit. For example, when flags holds only
            // FLAG_ISOLATED_PROCESS and FLAG_STOP_WITH_TASK, isolated process and stop with task
            // read yes, while external service and single user read no.
            AppDetailInfo[] details = {
                    info(R.string.analyzer_exported, yesNo(info.exported, resources)),
                    info(R.string.analyzer_external_service, yesNo((info.flags & ServiceInfo.FLAG_EXTERNAL_SERVICE) != 0, resources)),
                    info(R.string.analyzer_isolated_process, yesNo((info.flags & ServiceInfo.FLAG_ISOLATED_PROCESS) != 0, resources)),
                    info(R.string.analyzer_permission, orNone(info.permission, resources)),
                    info(R.string.analyzer_single_user, yesNo((info.flags & ServiceInfo.FLAG_SINGLE_USER) != 0, resources)),
                    info(R.string.analyzer_stop_with_task, yesNo((info.flags & ServiceInfo.FLAG_STOP_WITH_TASK) != 0, resources)),
            };
            // The header and the row share the same adapter, so clicks on either reach the page's
            // list.
            items.add(new ServiceDetailItem(new ActivityDetailItem(service.getLabel(), info.name, null, adapter), details, adapter));
        }
        return items;
    }
}
