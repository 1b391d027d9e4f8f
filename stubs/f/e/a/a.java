/*
 * Stand-in for the one-click sign-in SDK's entry point, which the app calls under the short name
 * f.e.a.a (a sign-in service is not rebuilt). Its init answers through the callback that the
 * carrier service is unavailable here.
 */
package f.e.a;

import android.content.Context;

public class a {

    public static final int UNAVAILABLE = -1;

    private static final a instance = new a();

    public static a b() {
        return instance;
    }

    public void d(Context context, String appKey, f.e.a.g.d_2 callback) {
        callback.a(UNAVAILABLE, "carrier sign-in unavailable");
    }
}
