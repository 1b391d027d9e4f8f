/*
 * Stand-in for the toast library's initializer that the app calls under the short name f.h.a.a
 * (not served); the app's ToastUtils shows toasts with the platform Toast.
 */
package f.h.a;

import android.app.Application;

public class a {

    public static void c(Application application) {
    }
}
