/*
 * Fragment for the page of permissions the app defines. Layout and lifecycle live in the base
 * class; this class only names the view model class and builds one from the parent detail view
 * model through the factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission.AppDefinedPermissionFragmentViewModel;

/**
 * The defined-permissions page of the detail screen.
 */
public class AppDefinedPermissionFragment extends AppDefinedPermissionBaseFragment<AppDefinedPermissionFragmentViewModel, AppDetailPageFragmentBinding> {
    AppDefinedPermissionFragmentViewModel.AppDefinedPermissionFragmentViewModelFactory viewModelFactory;

    @Override
    protected Class<AppDefinedPermissionFragmentViewModel> getViewModelClass() {
        return AppDefinedPermissionFragmentViewModel.class;
    }

    @Override
    protected AppDefinedPermissionFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        // viewModelFactory has no initializer and must be assigned before the base class calls
        // this.
        return viewModelFactory.create(parent);
    }
}
