/*
 * Turns each provider's ComponentData into a row view model: the class name as title, the
 * authority or the none text as subtitle, and a DetailItem holding the exported, read permission
 * and write permission facts. It reuses the info, orNone and yesNo helpers of the activities page.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

import android.content.pm.ProviderInfo;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.ComponentData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.info;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.orNone;
import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.yesNo;

/**
 * Rows of the providers page: each provider's authority, exported flag and read and write
 * permissions.
 */
public final class ProviderPageHelper {
    public List<ProviderDetailAdapter.ProviderItemViewModel> createItems(List<ComponentData> providers, ResourceHelper resources, ProviderDetailAdapter adapter) {
        List<ProviderDetailAdapter.ProviderItemViewModel> items = new ArrayList<>(providers.size());
        for (ComponentData provider : providers) {
            // Every entry must hold a ProviderInfo; any other kind throws ClassCastException here.
            ProviderInfo info = (ProviderInfo) provider.getInfo();
            // No header is given, because ProviderDetailAdapter draws the title and authority
            // itself and never calls getHeader.
            DetailItem details = new DetailItem(null,
                    info(R.string.analyzer_exported, yesNo(info.exported, resources)),
                    info(R.string.analyzer_read_permission, orNone(info.readPermission, resources)),
                    info(R.string.analyzer_write_permission, orNone(info.writePermission, resources)),
                    adapter);
            // The same adapter goes to the facts and to the row, so their events reach this page's
            // list.
            items.add(new ProviderDetailAdapter.ProviderItemViewModel(info.name, orNone(info.authority, resources), details, adapter));
        }
        return items;
    }
}
