/*
 * Shows the detail screen for an APK file given as the data URI of the starting intent. Only the
 * URI's path is used, so the file is read through that path.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.net.Uri;

/**
 * The detail screen of an APK file opened from another app: the file's path is the data of the
 * intent that started it.
 */
public class OnInstallAppDetailActivity extends BaseAppDetailActivity {

    @Override
    protected void inject(Object component) {
        ((OnInstallAppDetailActivityInjector) component).inject(this);
    }

    @Override
    protected AppDetailRequest getRequest() {
        Uri data = getIntent().getData();
        // Without data or a path this returns null, and the base activity then finishes.
        return data == null || data.getPath() == null ? null : AppDetailRequest.forApk(data.getPath());
    }
}
