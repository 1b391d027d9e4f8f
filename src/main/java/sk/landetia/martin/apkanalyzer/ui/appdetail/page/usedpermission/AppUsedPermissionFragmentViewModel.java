/*
 * View model of the requested-permissions page. It holds one UsedPermissionAdapter. Whenever
 * detail data arrives, it refills that adapter with PermissionPageHelper's used-permission rows.
 * It then tells the base class whether the package requests any permission.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

import android.content.pm.PackageManager;
import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionAdapter;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * The requested-permissions page: each permission the package asks for and whether it is granted.
 */
public final class AppUsedPermissionFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final PermissionPageHelper helper;
    private final ResourceHelper resources;
    private final UsedPermissionAdapter adapter;

    public AppUsedPermissionFragmentViewModel(AppDetailFragmentViewModel parent, PermissionPageHelper helper, ResourceHelper resources, SchedulerProvider schedulerProvider, PackageManager packageManager) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        // One adapter for the view model's lifetime; the rows built in show() keep it for their
        // clicks.
        this.adapter = new UsedPermissionAdapter();
        // Called once all fields are assigned, so that show() never reads a null helper or
        // adapter.
        follow();
    }

    @Override
    public UsedPermissionAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        // The rows are replaced even for an empty list, which clears rows left from earlier data.
        adapter.setItems(helper.createUsedItems(detail.getUsedPermissions(), resources, adapter));
        // false when the package requests no permissions, true otherwise.
        return !detail.getUsedPermissions().isEmpty();
    }

    public interface AppUsedPermissionFragmentViewModelFactory {
        AppUsedPermissionFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
