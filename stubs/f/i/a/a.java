/*
 * Stand-in for the HTTP client library the app calls under the short name f.i.a.a (its entry
 * point; the library is not served). It keeps the app's OkHttpClient and starts POST requests.
 */
package f.i.a;

import android.app.Application;

import okhttp3.OkHttpClient;

public class a {

    private static final a instance = new a();

    private OkHttpClient client = new OkHttpClient();

    public static a g() {
        return instance;
    }

    public a j(Application application) {
        return this;
    }

    public a l(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public OkHttpClient client() {
        return client;
    }

    // A POST request to the URL
    public static f.i.a.l.b.c_2 k(String url) {
        return new f.i.a.l.b.c_2(url);
    }
}
