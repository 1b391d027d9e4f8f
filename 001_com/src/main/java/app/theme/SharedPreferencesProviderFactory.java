package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProviderFactory implements k.a.a{
  /**
   * Which preferences file is used is decided by androidModule.provideSharedPreferences, not here.
   */
  public static SharedPreferences provideInstance(AndroidModule androidModule, Context context) {
    SharedPreferences preferences = androidModule.provideSharedPreferences(context);
    g.b.e_2.d(preferences);
    return (SharedPreferences) preferences;
  }
}
