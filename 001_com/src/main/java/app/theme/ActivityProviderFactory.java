package app.theme;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityProviderFactory implements k.a.a{
  /**
   * Throws ClassCastException through the module unless activity is an AppCompatActivity.
   */
  public static AppCompatActivity provideInstance(ViewModelModule module, Activity activity) {
    AppCompatActivity appCompat = module.provideAppCompatActivity(activity);
    g.b.e_2.d(appCompat);
    return (AppCompatActivity) appCompat;
  }
}
