/*
 * Supplies the ten pages of the detail screen's pager, with titles from TITLES. Every page but the
 * last gets the request arguments from AppDetailFragment.createArguments, through which it finds
 * the shared view model. The last page, the manifest, gets a ManifestRequest built from the
 * package name and APK path. Only the visible page is resumed.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.location.xiaoba.R;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.AppActivityDetailPage;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.AppCertificateDetailPage;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.GeneralDetailsFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.ReceiverDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppDefinedPermissionFragment;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionFragment;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestFragment;
import sk.landetia.martin.apkanalyzer.ui.manifest.ManifestRequest;

/**
 * The pages of the detail screen, in tab order.
 */
public final class AppDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, and its order must match createPage. The last entry is
     * always the manifest page, which getItem handles itself.
     */
    private static final int[] TITLES = {
            R.string.analyzer_tab_general, R.string.analyzer_tab_certificate, R.string.analyzer_tab_activities,
            R.string.analyzer_tab_services, R.string.analyzer_tab_receivers, R.string.analyzer_tab_providers,
            R.string.analyzer_tab_permissions, R.string.analyzer_tab_defined_permissions, R.string.analyzer_tab_features,
            R.string.analyzer_tab_manifest,
    };

    private final Context context;
    private final AppDetailRequest request;

    public AppDetailPagerAdapter(FragmentManager fragmentManager, Context context, AppDetailRequest request) {
        // Off-screen pages go no further than started; only the current page reaches resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.request = request;
    }

    @Override
    public Fragment getItem(int position) {
        // TITLES.length - 1 is position 9. Adding a tab before the manifest also means adding a
        // case to createPage.
        if (position == TITLES.length - 1) {
            // Exactly one of the two values passed here is null, depending on whether the request
            // names a package or a file.
            return ManifestFragment.newInstance(new ManifestRequest(request.getPackageName(), request.getApkPath()));
        }
        Fragment page = createPage(position);
        // The pages read the request through AppDetailFragment.getRequest(requireArguments()) in
        // onCreate, so they fail without these arguments.
        page.setArguments(AppDetailFragment.createArguments(request));
        return page;
    }

    /**
     * Positions 0 to 7 map one to one onto TITLES. The default gives the features page at position
     * 8, since getItem never passes position 9 here.
     */
    private static Fragment createPage(int position) {
        switch (position) {
            case 0: return new GeneralDetailsFragment();
            case 1: return new AppCertificateDetailPage();
            case 2: return new AppActivityDetailPage();
            case 3: return new AppServiceDetailFragment();
            case 4: return new ReceiverDetailFragment();
            case 5: return new ProviderDetailFragment();
            case 6: return new AppUsedPermissionFragment();
            case 7: return new AppDefinedPermissionFragment();
            default: return new FeatureDetailFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below getCount, or the array lookup throws.
        return context.getString(TITLES[position]);
    }
}
