/*
 * Backs the general page: show reads the PackageInfo and its ApplicationInfo from the detail data.
 * It lists the package name, version, SDK levels, install dates when present, APK path, data
 * directory, uid and APK size as title/value rows in a fixed order. Dates and sizes go through
 * DetailsFormatter, and the page always reports that it has content.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.general;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.formatters.DetailsFormatter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowAdapter;
import sk.landetia.martin.apkanalyzer.util.IconLoader;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.info;

/**
 * The general page: the package's name, version, SDK levels, install dates, files and user id.
 */
public final class AppGeneralDetailsFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final DetailsFormatter formatter;
    private final DetailRowAdapter adapter = new DetailRowAdapter();

    public AppGeneralDetailsFragmentViewModel(AppDetailFragmentViewModel parent, DetailsFormatter formatter, ResourceHelper resources, IconLoader iconLoader) {
        super(parent);
        this.formatter = formatter;
        follow();
    }

    @Override
    public DetailRowAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        PackageInfo packageInfo = detail.getPackageInfo();
        // Must be non-null; the SDK, path and uid rows read it directly.
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        List<AppDetailInfo> infos = new ArrayList<>();
        infos.add(info(R.string.analyzer_package_name, packageInfo.packageName));
        // Version name followed by the long version code: name 2.1 with code 210 shows as 2.1
        // (210).
        infos.add(info(R.string.analyzer_version, packageInfo.versionName + " (" + PackageInfoCompat.getLongVersionCode(packageInfo) + ")"));
        // ApplicationInfo has the minSdkVersion field only from API level 24.
        infos.add(info(R.string.analyzer_min_sdk, String.valueOf(applicationInfo.minSdkVersion)));
        infos.add(info(R.string.analyzer_target_sdk, String.valueOf(applicationInfo.targetSdkVersion)));
        // An APK file that is not installed has no install dates.
        if (packageInfo.firstInstallTime != 0) {
            infos.add(info(R.string.analyzer_first_install, formatter.formatDate(packageInfo.firstInstallTime)));
            // Added only together with the first install date, so both dates appear or neither
            // does.
            infos.add(info(R.string.analyzer_last_update, formatter.formatDate(packageInfo.lastUpdateTime)));
        }
        // String.valueOf turns a null path into the text null instead of throwing.
        infos.add(info(R.string.analyzer_apk_path, String.valueOf(applicationInfo.sourceDir)));
        infos.add(info(R.string.analyzer_data_dir, String.valueOf(applicationInfo.dataDir)));
        infos.add(info(R.string.analyzer_uid, String.valueOf(applicationInfo.uid)));
        // formatSize is static, so it needs no formatter instance.
        infos.add(info(R.string.analyzer_apk_size, DetailsFormatter.formatSize(detail.getApkSize())));
        adapter.setItems(infos);
        // Always true, unlike the other pages, whose result depends on the data.
        return true;
    }

    public interface GeneralViewModelFactory {
        AppGeneralDetailsFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
