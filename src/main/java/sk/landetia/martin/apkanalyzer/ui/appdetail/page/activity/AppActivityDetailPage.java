/*
 * Supplies the activities page's view model class and creates each view model for a given parent
 * detail view model through the injected factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The activities page of the detail screen.
 */
public class AppActivityDetailPage extends BaseActivityPageFragment<AppActivityDetailFragmentViewModel, AppDetailPageFragmentBinding> {
    /**
     * Null until it is set from outside; createViewModel needs it to be set before it runs.
     */
    AppActivityDetailFragmentViewModel.AppActivityDetailViewModelFactory viewModelFactory;

    @Override
    protected Class<AppActivityDetailFragmentViewModel> getViewModelClass() {
        return AppActivityDetailFragmentViewModel.class;
    }

    @Override
    protected AppActivityDetailFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        return viewModelFactory.create(parent);
    }
}
