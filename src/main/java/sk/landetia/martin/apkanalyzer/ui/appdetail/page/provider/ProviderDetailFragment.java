/*
 * Supplies the providers page's view model class and creates each view model for a given parent
 * through the injected factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The providers page of the detail screen.
 */
public class ProviderDetailFragment extends HiltProviderDetailFragment<AppProviderDetailFragmentViewModel, AppDetailPageFragmentBinding> {
    /**
     * Null until it is set from outside; createViewModel depends on it.
     */
    AppProviderDetailFragmentViewModel.ProviderDetailViewModelFactory viewModelFactory;

    @Override
    protected Class<AppProviderDetailFragmentViewModel> getViewModelClass() {
        return AppProviderDetailFragmentViewModel.class;
    }

    @Override
    protected AppProviderDetailFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        return viewModelFactory.create(parent);
    }
}
