/*
 * Supplies the features page's view model class, creates each view model through the injected
 * factory, and returns analyzer_feature_page as the page's layout id.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

import com.location.xiaoba.R;
import com.tordabex.databinding.ListPageBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The features page of the detail screen, on its own list layout.
 */
public class FeatureDetailFragment extends BaseFeatureFragment<AppFeatureDetailFragmentViewModel, ListPageBinding> {
    /**
     * Null until it is set from outside; createViewModel calls it for every new view model.
     */
    AppFeatureDetailFragmentViewModel.FeatureViewModelFactory viewModelFactory;

    @Override
    protected Class<AppFeatureDetailFragmentViewModel> getViewModelClass() {
        return AppFeatureDetailFragmentViewModel.class;
    }

    @Override
    protected AppFeatureDetailFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        return viewModelFactory.create(parent);
    }

    @Override
    protected int getLayoutId() {
        // Layout used by this page only, in place of the shared page layout.
        return R.layout.analyzer_feature_page;
    }
}
