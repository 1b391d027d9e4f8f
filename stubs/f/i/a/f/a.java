/*
 * Stand-in for the HTTP client library's cookie jar (f.i.a.f.a; not served): it keeps the
 * cookies that responses set in its store and sends them back with later requests.
 */
package f.i.a.f;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {

    private final f.i.a.f.b.b store;

    public a(f.i.a.f.b.b store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.save(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.load(url);
    }
}
