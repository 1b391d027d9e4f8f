package app.theme;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerProviderFactory implements k.a.a{
  /**
   * Accepts any Context, and the manager comes from androidModule.provideNotificationManager.
   */
  public static NotificationManager provideInstance(AndroidModule androidModule, Context context) {
    NotificationManager manager = androidModule.provideNotificationManager(context);
    g.b.e_2.d(manager);
    return (NotificationManager) manager;
  }
}
