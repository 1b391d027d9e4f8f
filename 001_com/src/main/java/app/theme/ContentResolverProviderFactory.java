package app.theme;

import android.app.Application;
import android.content.ContentResolver;

public final class ContentResolverProviderFactory implements k.a.a{
  /**
   * The resolver is obtained through androidModule from the given application.
   */
  public static ContentResolver provideInstance(AndroidModule androidModule, Application context) {
    ContentResolver resolver = androidModule.provideContentResolver(context);
    g.b.e_2.d(resolver);
    return (ContentResolver) resolver;
  }
}
