/*
 * Shows the detail screen for an installed package whose name travels as a string extra. The base
 * activity calls getRequest during onCreate and finishes when it gets null, and inject hands the
 * Hilt component to this activity's own injector.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.content.Context;
import android.content.Intent;

/**
 * The detail screen of an installed package, named in the extra EXTRA_PACKAGE_NAME.
 */
public class AppDetailActivity extends BaseAppDetailActivity {
    public static final String EXTRA_PACKAGE_NAME = "package_name";

    /**
     * Builds the intent that opens this screen. A null name leaves the extra unreadable, so the
     * activity would finish at once.
     */
    public static Intent newIntent(Context context, String packageName) {
        return new Intent(context, AppDetailActivity.class).putExtra(EXTRA_PACKAGE_NAME, packageName);
    }

    @Override
    protected void inject(Object component) {
        ((AppDetailActivityInjector) component).inject(this);
    }

    @Override
    protected AppDetailRequest getRequest() {
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        return packageName == null ? null : AppDetailRequest.forPackage(packageName);
    }
}
