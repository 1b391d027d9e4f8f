/*
 * Gets the AppCompatActivity from the module's provider method and rejects a null result with an
 * exception before handing it on.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityProviderFactory {
  public static AppCompatActivity provideInstance(ViewModelModule module, Activity activity) {
    AppCompatActivity appCompat = module.provideAppCompatActivity(activity);
    Preconditions.checkNotNullFromProvides(appCompat);
    return appCompat;
  }
}
