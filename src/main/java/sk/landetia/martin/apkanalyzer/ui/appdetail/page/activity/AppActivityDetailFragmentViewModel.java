/*
 * Backs the activities page: whenever detail data arrives, show rebuilds the activity rows through
 * the helper and hands them to an expandable component adapter whose details layout is
 * R.layout.db. The return value of show tells whether the page has content.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

import app.analyzer.common.core.data.resources.ResourceHelper;
import com.location.xiaoba.R;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.ComponentDetailAdapter;

/**
 * The activities page: each activity of the package, expandable into its facts.
 */
public final class AppActivityDetailFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final ActivityPageHelper helper;
    private final ResourceHelper resources;
    private final ComponentDetailAdapter<DetailItem> adapter;

    public AppActivityDetailFragmentViewModel(AppDetailFragmentViewModel parent, ActivityPageHelper helper, ResourceHelper resources) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        // The adapter is assigned before follow(), so it already exists if show runs during that
        // call.
        this.adapter = new ComponentDetailAdapter<>(R.layout.db);
        follow();
    }

    @Override
    public ComponentDetailAdapter<DetailItem> getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        adapter.setItems(helper.createItems(detail.getActivities(), resources, adapter));
        // False for a package with no activities, which leaves the page with nothing to show.
        return !detail.getActivities().isEmpty();
    }

    /**
     * Builds the view model for a given parent detail view model; the page fragment calls it from
     * createViewModel.
     */
    public interface AppActivityDetailViewModelFactory {
        AppActivityDetailFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
