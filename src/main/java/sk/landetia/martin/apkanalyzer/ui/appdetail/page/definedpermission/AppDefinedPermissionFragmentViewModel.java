/*
 * Backs the defined-permissions page: on each detail update show passes the package's declared
 * permissions to the shared permission helper. The helper builds rows for UsedPermissionAdapter
 * with the package manager and string resources. Whether the page has content is read back from
 * the adapter once the items are set.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.definedpermission;

import android.content.pm.PackageManager;
import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.PermissionPageHelper;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionAdapter;
import sk.landetia.martin.apkanalyzer.util.coroutines.SchedulerProvider;

/**
 * The defined-permissions page: each permission the package declares and its protection level.
 */
public final class AppDefinedPermissionFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final PermissionPageHelper helper;
    private final ResourceHelper resources;
    private final PackageManager packageManager;
    private final UsedPermissionAdapter adapter;

    public AppDefinedPermissionFragmentViewModel(AppDetailFragmentViewModel parent, PermissionPageHelper helper, ResourceHelper resources, SchedulerProvider schedulerProvider, PackageManager packageManager) {
        super(parent);
        this.helper = helper;
        this.resources = resources;
        this.packageManager = packageManager;
        // Built before follow(), so it exists whenever show runs.
        this.adapter = new UsedPermissionAdapter();
        follow();
    }

    @Override
    public UsedPermissionAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        // permissions is the PackageInfo array of permissions the package declares, passed on as
        // is.
        adapter.setItems(helper.createDefinedItems(detail.getPackageInfo().permissions, packageManager, resources, adapter));
        // Counting after setItems makes the answer match what the list shows: zero rows means the
        // page is empty.
        return adapter.getItemCount() > 0;
    }

    /**
     * Creates the view model for a given parent detail view model.
     */
    public interface AppDefinedPermissionFragmentViewModelFactory {
        AppDefinedPermissionFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
