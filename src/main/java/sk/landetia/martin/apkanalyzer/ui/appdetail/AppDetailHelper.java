/*
 * Builds the intent behind the detail screen's icon. It returns the package's launcher entry when
 * the package manager has one, otherwise the system app-details settings page for that package.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents the detail screen offers for its package.
 */
public final class AppDetailHelper {
    /**
     * Opens the app when it has a launcher activity, else its page in the system settings.
     */
    public Intent getOpenIntent(PackageManager packageManager, String packageName) {
        Intent launch = packageManager.getLaunchIntentForPackage(packageName);
        if (launch != null) {
            return launch;
        }
        // The "package" URI with the name as its part selects which app's settings page opens.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
