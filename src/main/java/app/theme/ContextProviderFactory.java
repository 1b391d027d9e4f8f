/*
 * Supplies the application's Context for injection by delegating to AndroidModule and rejecting a
 * null result before it is returned.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.Context;

public final class ContextProviderFactory {
  /**
   * The context comes from androidModule.provideContext for this application.
   */
  public static Context provideInstance(AndroidModule androidModule, Application application) {
    Context appContext = androidModule.provideContext(application);
    // A null from the module fails here with a NullPointerException instead of reaching callers.
    Preconditions.checkNotNullFromProvides(appContext);
    return appContext;
  }
}
