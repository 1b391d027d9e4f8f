package app.theme;

import android.app.Application;
import android.content.pm.PackageManager;

public final class PackageManagerProviderFactory implements k.a.a{
  /**
   * The package manager is obtained through androidModule from the given application.
   */
  public static PackageManager provideInstance(AndroidModule androidModule, Application context) {
    PackageManager packageManager = androidModule.providePackageManager(context);
    g.b.e_2.d(packageManager);
    return (PackageManager) packageManager;
  }
}
