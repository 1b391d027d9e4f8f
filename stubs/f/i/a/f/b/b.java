/*
 * Stand-in for the HTTP client library's in-memory cookie store (f.i.a.f.b.b; not served).
 */
package f.i.a.f.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class b {

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public synchronized void save(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> host = cookies.get(url.host());
        if (host == null) {
            host = new HashMap<>();
            cookies.put(url.host(), host);
        }
        for (Cookie cookie : list) {
            host.put(cookie.name(), cookie);
        }
    }

    // The cookies of the URL's host that have not expired
    public synchronized List<Cookie> load(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> host = cookies.get(url.host());
        if (host != null) {
            for (Cookie cookie : host.values()) {
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
