/*
 * Gets the application's ContentResolver through the module's provider method and throws if the
 * method returns null.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.ContentResolver;

public final class ContentResolverProviderFactory {
  public static ContentResolver provideInstance(AndroidModule androidModule, Application application) {
    ContentResolver resolver = androidModule.provideContentResolver(application);
    Preconditions.checkNotNullFromProvides(resolver);
    return resolver;
  }
}
