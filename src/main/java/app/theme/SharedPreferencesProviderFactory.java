/*
 * Obtains SharedPreferences for the given context through the module and throws rather than
 * handing a null instance to its dependents.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProviderFactory {
  public static SharedPreferences provideInstance(AndroidModule androidModule, Context context) {
    SharedPreferences preferences = androidModule.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
