/*
 * Fragment for the services page. It leaves layout and lifecycle to its base class and supplies
 * only two things: the view model class, and how to build that view model from the parent detail
 * view model.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The services page of the detail screen.
 */
public class AppServiceDetailFragment extends AppServiceDetailBaseFragment<AppServiceDetailFragmentViewModel, AppDetailPageFragmentBinding> {
    AppServiceDetailFragmentViewModel.AppServiceDetailFragmentViewModelFactory viewModelFactory;

    @Override
    protected Class<AppServiceDetailFragmentViewModel> getViewModelClass() {
        return AppServiceDetailFragmentViewModel.class;
    }

    @Override
    protected AppServiceDetailFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        // viewModelFactory has no initializer, so it must be assigned before the base class asks
        // for a view model.
        return viewModelFactory.create(parent);
    }
}
