/*
 * Gives dependents the application's Resources, fetched through AndroidModule and checked for null
 * before being returned.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.res.Resources;

public final class ResourcesProviderFactory {
  /**
   * The resources are obtained through androidModule from this application.
   */
  public static Resources provideInstance(AndroidModule androidModule, Application application) {
    Resources resources = androidModule.provideResources(application);
    // Throws a NullPointerException when the module yields null, so callers never receive a null
    // Resources.
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
