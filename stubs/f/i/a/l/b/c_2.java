/*
 * Stand-in for the HTTP client library's POST request (f.i.a.l.b.c_2; not served): retry count,
 * headers and a JSON body, executed on OkHttp with the callback run on the main thread.
 */
package f.i.a.l.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class c_2 {

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private int retryCount;
    private String json = "";

    public c_2(String url) {
        this.url = url;
    }

    public c_2 s(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public c_2 q(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public c_2 u(String json) {
        this.json = json;
        return this;
    }

    // Runs the request in the background; callback.c gets the body of a 2xx answer, callback.b any failure
    public void d(final f.i.a.d.c_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).headers(headers.build())
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).build();
        f.i.a.a.g().client().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                    return;
                }
                final f.i.a.k.d_2<String> failed = new f.i.a.k.d_2<>(null);
                main.post(() -> callback.b(failed));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final f.i.a.k.d_2<String> result = new f.i.a.k.d_2<>(response.body() == null ? null : response.body().string());
                final boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (ok) {
                        callback.c(result);
                    } else {
                        callback.b(result);
                    }
                });
            }
        });
    }
}
