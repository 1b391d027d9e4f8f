/*
 * Backs the features page: each detail update hands the package's features to the injected
 * FeatureDetailAdapter, and the page counts as empty when there are none.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;

/**
 * The features page: each feature the package uses and whether this device has it.
 */
public final class AppFeatureDetailFragmentViewModel extends AppDetailPageFragmentViewModel {
    /**
     * Injected, unlike the other pages shown here, which build their own adapter.
     */
    private final FeatureDetailAdapter adapter;

    public AppFeatureDetailFragmentViewModel(AppDetailFragmentViewModel parent, FeatureDetailAdapter adapter, ResourceHelper resources) {
        super(parent);
        this.adapter = adapter;
        follow();
    }

    @Override
    public FeatureDetailAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        adapter.setFeatures(detail.getFeatures());
        // Checked on the data rather than on the adapter; false for a package that uses no
        // features.
        return !detail.getFeatures().isEmpty();
    }

    /**
     * Builds the view model for a given parent.
     */
    public interface FeatureViewModelFactory {
        AppFeatureDetailFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
