/*
 * Hands out a NotificationManager for injection, built by AndroidModule from a Context, with a
 * null result stopped before it is returned.
 */
package app.theme;

import dagger.internal.Preconditions;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerProviderFactory {
  /**
   * Accepts any Context, and the manager comes from androidModule.provideNotificationManager.
   */
  public static NotificationManager provideInstance(AndroidModule androidModule, Context context) {
    NotificationManager manager = androidModule.provideNotificationManager(context);
    // Dagger's check throws a NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
