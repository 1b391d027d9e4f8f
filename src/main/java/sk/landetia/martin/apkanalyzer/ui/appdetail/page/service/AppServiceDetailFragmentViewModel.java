/*
 * View model of the services page. It keeps one adapter of ServiceDetailItem rows. Each time
 * detail data arrives, it rebuilds those rows through ServicePageHelper. It also tells the base
 * class whether the package declares any service.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

import app.analyzer.common.core.data.resources.ResourceHelper;
import com.location.xiaoba.R;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.ComponentDetailAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.details.ServiceDetailItem;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

/**
 * The services page: each service of the package, expandable into its six facts.
 */
public final class AppServiceDetailFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final ServicePageHelper helper;
    private final ResourceHelper resources;
    private final ComponentDetailAdapter<ServiceDetailItem> adapter;

    public AppServiceDetailFragmentViewModel(AppDetailFragmentViewModel parent, ServicePageHelper helper, ResourceHelper resources) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        // One adapter for the view model's whole life; every row built in show() keeps a reference
        // to it.
        this.adapter = new ComponentDetailAdapter<>(R.layout.df);
        // Called after all fields are set, so that show() never sees an unassigned helper or
        // adapter.
        follow();
    }

    @Override
    public ComponentDetailAdapter<ServiceDetailItem> getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        // Rows are replaced even when the list is empty, which clears rows left from earlier data.
        adapter.setItems(helper.createItems(detail.getServices(), resources, adapter));
        // No services returns false, one or more returns true; the base class acts on this result.
        return !detail.getServices().isEmpty();
    }

    public interface AppServiceDetailFragmentViewModelFactory {
        AppServiceDetailFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
