/*
 * Backs the providers page: on each detail update show builds provider row view models through the
 * helper and sets them on its ProviderDetailAdapter. The page reports no content when the package
 * has no providers.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

/**
 * The providers page: each content provider of the package, expandable into its facts.
 */
public final class AppProviderDetailFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final ProviderPageHelper helper;
    private final ResourceHelper resources;
    private final ProviderDetailAdapter adapter;

    public AppProviderDetailFragmentViewModel(AppDetailFragmentViewModel parent, ProviderPageHelper helper, ResourceHelper resources) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        // Created before follow(), so it exists if show runs during that call.
        this.adapter = new ProviderDetailAdapter();
        follow();
    }

    @Override
    public ProviderDetailAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        adapter.setItems(helper.createItems(detail.getProviders(), resources, adapter));
        // Checked on the data: false when the package declares no content providers.
        return !detail.getProviders().isEmpty();
    }

    /**
     * Builds the view model for a given parent detail view model.
     */
    public interface ProviderDetailViewModelFactory {
        AppProviderDetailFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
