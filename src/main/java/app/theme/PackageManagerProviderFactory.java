/*
 * Gets the application's PackageManager through the module's provider method, throwing an
 * exception instead of returning null.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.pm.PackageManager;

public final class PackageManagerProviderFactory {
  public static PackageManager provideInstance(AndroidModule androidModule, Application application) {
    PackageManager packageManager = androidModule.providePackageManager(application);
    Preconditions.checkNotNullFromProvides(packageManager);
    return packageManager;
  }
}
