/*
 * View model of the receivers page. It owns a single ComponentDetailAdapter for its whole life.
 * Whenever the base class hands it the package's detail data, it rebuilds that adapter's rows
 * through ReceiverPageHelper. It then reports whether the package has any receivers at all.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

import app.analyzer.common.core.data.resources.ResourceHelper;
import com.location.xiaoba.R;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.ComponentDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ReceiverPageHelper;

/**
 * The receivers page: each broadcast receiver of the package, expandable into its facts.
 */
public final class AppReceiverDetailFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final ReceiverPageHelper helper;
    private final ResourceHelper resources;
    private final ComponentDetailAdapter<DetailItem> adapter;

    public AppReceiverDetailFragmentViewModel(AppDetailFragmentViewModel parent, ReceiverPageHelper helper, ResourceHelper resources) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        // The adapter is created once, so the same instance can be passed both to the helper's
        // rows and to the page's list.
        this.adapter = new ComponentDetailAdapter<>(R.layout.db);
        // Called last, so that helper, resources and adapter are all assigned before any data can
        // reach show().
        follow();
    }

    @Override
    public ComponentDetailAdapter<DetailItem> getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        // The rows are replaced even for an empty list, so receivers left over from earlier data
        // never stay on screen.
        adapter.setItems(helper.createItems(detail.getReceivers(), resources, adapter));
        // Tells the base class whether there is content: zero receivers gives false, one or more
        // gives true.
        return !detail.getReceivers().isEmpty();
    }

    /**
     * Takes only the parent; helper and resources come from whatever implements the factory.
     */
    public interface ReceiverDetailViewModelFactory {
        AppReceiverDetailFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
