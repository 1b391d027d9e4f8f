package app.theme;

import android.app.Application;
import android.content.Context;

public final class ContextProviderFactory implements k.a.a {
  /**
   * The context comes from androidModule.provideContext for this application.
   */
  public static Context provideInstance(AndroidModule androidModule, Application context) {
    Context appContext = androidModule.provideContext(context);
    g.b.e_2.d(appContext);
    return (Context) appContext;
  }
}
