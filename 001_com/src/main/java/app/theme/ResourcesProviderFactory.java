package app.theme;

import android.app.Application;
import android.content.res.Resources;

public final class ResourcesProviderFactory implements k.a.a{
  /**
   * The resources are obtained through androidModule from this application.
   */
  public static Resources provideInstance(AndroidModule androidModule, Application context) {
    Resources resources = androidModule.provideResources(context);
    g.b.e_2.d(resources);
    return (Resources) resources;
  }
}
