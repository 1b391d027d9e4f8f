/*
 * Fragment for the requested-permissions page. It only names the view model class and builds an
 * instance from the parent detail view model; all else is in its base class.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The requested-permissions page of the detail screen.
 */
public class AppUsedPermissionFragment extends AppUsedPermissionBaseFragment<AppUsedPermissionFragmentViewModel, AppDetailPageFragmentBinding> {
    AppUsedPermissionFragmentViewModel.AppUsedPermissionFragmentViewModelFactory viewModelFactory;

    @Override
    protected Class<AppUsedPermissionFragmentViewModel> getViewModelClass() {
        return AppUsedPermissionFragmentViewModel.class;
    }

    @Override
    protected AppUsedPermissionFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        // viewModelFactory has no initializer and must be assigned before this runs.
        return viewModelFactory.create(parent);
    }
}
