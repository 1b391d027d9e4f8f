/*
 * Supplies the general page's view model class and creates each view model for a given parent
 * through the injected factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.general;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The general page of the detail screen.
 */
public class GeneralDetailsFragment extends BaseGeneralFragment<AppGeneralDetailsFragmentViewModel, AppDetailPageFragmentBinding> {
    /**
     * Null until it is set from outside; createViewModel needs it.
     */
    AppGeneralDetailsFragmentViewModel.GeneralViewModelFactory viewModelFactory;

    @Override
    protected Class<AppGeneralDetailsFragmentViewModel> getViewModelClass() {
        return AppGeneralDetailsFragmentViewModel.class;
    }

    @Override
    protected AppGeneralDetailsFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        return viewModelFactory.create(parent);
    }
}
