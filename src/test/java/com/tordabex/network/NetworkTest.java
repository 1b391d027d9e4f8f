/*
 * Checks the HTTP helpers and ApiCallback, both against the TestBackend server and with hand-made
 * bodies. A good reply carries its payload under data, and server errors keep their code and
 * message. Unreadable bodies map to -10, and a missing network maps to -5 before any request is
 * made. Outcome collects what the callback reports. The last tests check how ApiDnsResolver orders
 * the IPs from the stored config and what SessionStore returns by default.
 */
package com.tordabex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.tordabex.TestBackend;
import com.tordabex.TestBackend.Outcome;
import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.TokenBean;
import com.tordabex.bean.UserBean;
import com.tordabex.config.SessionStore;
import com.tordabex.home.device.KeyProvider;
import com.tordabex.util.CryptoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static String reply(String json) throws Exception {
        // Builds a body in the form the server sends: the JSON is encrypted with KeyProvider's key
        // and placed as a string under "data".
        return "{\"data\":\"" + CryptoUtils.encrypt(json, KeyProvider.getKey()) + "\"}";
    }

    @Test
    public void loginThenUserInfoWithStoredToken() throws Exception {
        Outcome login = new Outcome();
        HttpHelper.post("https://api.service.example/locating/User/login", "{\"type\":4}", new ApiCallback(login));
        // The login payload is parsed as a TokenBean and saved, and postWithToken then sends the
        // stored token.
        SessionStore.saveToken(JSON.parseObject(login.await().data.getData(), TokenBean.class));

        Outcome info = new Outcome();
        HttpHelper.postWithToken("https://api.app-service.example/locating/User/Info", "", new ApiCallback(info));
        assertEquals("1", JSON.parseObject(info.await().data.getData(), UserBean.class).getId());
    }

    @Test
    public void serverErrorsReachTheHandler() throws Exception {
        TokenBean unknown = new TokenBean();
        unknown.setTokenType("Bearer");
        unknown.setAccessToken("nobody");
        // A token the server does not know makes the token call fail with error 4 and an empty
        // message.
        SessionStore.saveToken(unknown);
        Outcome sessionError = new Outcome();
        HttpHelper.postWithToken("https://api.service.example/locating/User/Info", "", new ApiCallback(sessionError));
        assertEquals(4, (int) sessionError.await().error);
        assertEquals("", sessionError.message);

        Outcome failed = new Outcome();
        // No request is sent here: the built body goes straight into the callback's c, and the
        // error and message inside the decrypted JSON come through unchanged.
        new ApiCallback(failed).c(new f.i.a.k.d_2<>(reply("{\"error\":2,\"message\":\"wrong code\"}")));
        assertEquals(2, (int) failed.error);
        assertEquals("wrong code", failed.message);

        Outcome other = new Outcome();
        new ApiCallback(other).c(new f.i.a.k.d_2<>(reply("{\"error\":7,\"message\":\"busy\"}")));
        assertEquals(7, (int) other.error);
        assertEquals("busy", other.message);
    }

    @Test
    public void unreadableBodiesGiveMinusTen() {
        Outcome empty = new Outcome();
        // An empty body and a data field that does not decrypt both end as -10.
        new ApiCallback(empty).c(new f.i.a.k.d_2<>(""));
        assertEquals(-10, (int) empty.error);

        Outcome garbled = new Outcome();
        new ApiCallback(garbled).c(new f.i.a.k.d_2<>("{\"data\":\"not a cipher\"}"));
        assertEquals(-10, (int) garbled.error);
    }

    @Test
    public void noNetworkGivesMinusFiveWithoutARequest() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes post report -5 with the o0 string, without reaching the
        // server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Outcome offline = new Outcome();
        HttpHelper.post("https://api.service.example/locating/Config/ConfigInfo", "", new ApiCallback(offline));
        assertEquals(-5, (int) offline.error);
        assertEquals(context.getString(com.location.xiaoba.R.string.o0), offline.message);
    }

    @Test
    public void configuredIpsAreOrderedByStoredTimings() throws Exception {
        ConfigBean config = new ConfigBean();
        config.setIps("127.0.0.1,127.0.0.2");
        SessionStore.saveConfig(config);
        List<InetAddress> plain = new ApiDnsResolver().lookup("api.service.example");
        assertEquals("127.0.0.1", plain.get(plain.size() - 2).getHostAddress());

        // A stored time under "net_test_ip_key" plus the IP, in the SETTING preferences, moves
        // that IP to the front.
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit()
                .putLong("net_test_ip_key127.0.0.2", 100).commit();
        List<InetAddress> timed = new ApiDnsResolver().lookup("api.service.example");
        assertEquals("127.0.0.2", timed.get(0).getHostAddress());
    }

    @Test
    public void sessionDefaults() {
        assertNotNull(SessionStore.getConfig());
        // With no token saved in this test, getToken still returns one whose am is 2.
        assertEquals(2, SessionStore.getToken().getAm());
    }
}
