/*
 * Sends API requests. Each body is wrapped with device and app details, encrypted with
 * KeyProvider's key and Base64-encoded. It is then posted with a vapi value, and optionally an
 * Authorization value built from the stored token. initHttp builds the OkHttp client with its
 * timeouts, cookie jar and ApiDnsResolver. Both senders check the network through canRequest,
 * which reports failure through the callback's b(null).
 */
package com.tordabex.network;

import android.text.TextUtils;

import com.tordabex.AssistantApp;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.device.KeyProvider;
import com.tordabex.util.CryptoUtils;
import com.tordabex.util.DeviceInfo;
import com.tordabex.util.NetworkUtils;
import com.tordabex.util.ResourceUtils;
import com.tordabex.util.StringUtils;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpHelper {

    /**
     * Builds {"data": body, "query": JSON of device fields}, encrypts that JSON, Base64-encodes
     * the result and returns {"data": encoded}. The ts field is in seconds, so 12345678 ms becomes
     * 12345. Any exception yields an empty string, which post still sends.
     */
    public static String encryptBody(String bodyString) {
        try {
            HashMap<String, String> allData = new HashMap<>();
            HashMap<String, Object> data = new HashMap<>();
            data.put("av", DeviceInfo.getInstance().AppVersionName);
            data.put("bundleid", DeviceInfo.getInstance().AppPackageName);
            data.put("oaid", DeviceInfo.getInstance().OAID);
            data.put("imei", DeviceInfo.getInstance().IMEI);
            data.put("mac", DeviceInfo.getInstance().MacAddress);
            data.put("ai", DeviceInfo.getInstance().AndroidId);
            data.put("sv", DeviceInfo.getInstance().SDKIncremental);
            data.put("mt", DeviceInfo.getInstance().SystemModel);
            data.put("pid", ResourceUtils.getString(R.string.q_));
            data.put("ns", DeviceInfo.getInstance().APNType);
            data.put("c", DeviceInfo.getInstance().ChannelName);
            data.put("ts", System.currentTimeMillis() / 1000L);
            data.put("n", DeviceInfo.getInstance().AppName);
            data.put("sng", DeviceInfo.getInstance().Surprise);
            data.put("vc", DeviceInfo.getInstance().VersionCode);

            allData.put("data", bodyString);
            allData.put("query", JSON.toJSONString(data));

            // the whole payload is encrypted, then Base64-encoded
            HashMap<String, String> param = new HashMap<>();
            String encrypted = CryptoUtils.encrypt(JSON.toJSONString(allData), KeyProvider.getKey());
            param.put("data", CryptoUtils.encodeBase64(encrypted));

            return JSON.toJSONString(param);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * When the network is down, returns false without sending, after calling b(null) on the
     * callback so that its handler still gets an error.
     */
    public static boolean canRequest(ApiCallback callback) {
        if (!NetworkUtils.isNetworkAvailable()) {
            if (StringUtils.isNotNull(callback)) {
                callback.b(null);
            }
            return false;
        }
        return true;
    }

    /**
     * Sets 35-second read, write and connect timeouts. The built client and the application are
     * then handed to the object returned by f.i.a.a.g().
     */
    public static void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(35000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(35000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(35000L, TimeUnit.MILLISECONDS);

        f.i.a.f.b.b cookieStore = new f.i.a.f.b.b();
        f.i.a.f.a cookieJar = new f.i.a.f.a(cookieStore);
        builder.cookieJar(cookieJar);
        builder.dns(new ApiDnsResolver());

        f.i.a.a http = f.i.a.a.g();
        http.j(AssistantApp.getApp());
        http.l(builder.build());
    }

    /**
     * The setting api.base (a system property such as http://127.0.0.1:8080) points every API host
     * at that address; unset, the code's URLs stay.
     */
    static String apiUrl(String api) {
        String base = System.getProperty("api.base");
        return TextUtils.isEmpty(base) ? api : base + api.substring(api.indexOf('/', "https://".length()));
    }

    public static void post(String api, String body, ApiCallback callback) {
        if (!canRequest(callback)) {
            return;
        }
        // The body is encrypted before the request is built, so an encryption failure sends an
        // empty body rather than skipping the request.
        String encryptedBody = encryptBody(body);
        f.i.a.l.b.c_2 request = f.i.a.a.k(apiUrl(api))
                .s(2)
                .q("vapi", "1")
                .u(encryptedBody);
        request.d(callback);
    }

    public static void postWithToken(String api, String body, ApiCallback callback) {
        if (!canRequest(callback)) {
            return;
        }
        String encryptedBody = encryptBody(body);
        TokenBean tokenBean = SessionStore.getToken();
        // With no token, or with an empty type or access token, the request is dropped silently.
        // Unlike the network check, the callback is never told.
        if (!StringUtils.isNotNull(tokenBean) || TextUtils.isEmpty(tokenBean.getTokenType()) || TextUtils.isEmpty(tokenBean.getAccessToken())) {
            return;
        }
        // The value joins type and token with a space; for example, type Bearer and token abc give
        // "Bearer abc".
        String authorization = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        f.i.a.l.b.c_2 request = f.i.a.a.k(apiUrl(api))
                .s(2)
                .q("Authorization", authorization)
                .q("vapi", "1")
                .u(encryptedBody);
        request.d(callback);
    }
}
