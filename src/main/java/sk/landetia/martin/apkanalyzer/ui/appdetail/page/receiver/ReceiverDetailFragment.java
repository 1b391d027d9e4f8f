/*
 * Fragment for the receivers page. It leaves layout and lifecycle to its base class and supplies
 * only two things: the view model class, and how to build that view model from the parent detail
 * view model.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The receivers page of the detail screen.
 */
public class ReceiverDetailFragment extends HiltReceiverDetailFragment<AppReceiverDetailFragmentViewModel, AppDetailPageFragmentBinding> {
    AppReceiverDetailFragmentViewModel.ReceiverDetailViewModelFactory viewModelFactory;

    @Override
    protected Class<AppReceiverDetailFragmentViewModel> getViewModelClass() {
        return AppReceiverDetailFragmentViewModel.class;
    }

    @Override
    protected AppReceiverDetailFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        // viewModelFactory has no initializer, so it must be assigned before the base class asks
        // for a view model.
        return viewModelFactory.create(parent);
    }
}
