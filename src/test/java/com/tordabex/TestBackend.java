/*
 * A JUnit ExternalResource that, before each test, starts BackendServer, points api.base at it and
 * captures System.out; after the test it restores both and stops the server. Tests read SMS codes
 * from the captured output and use Outcome to turn an ApiCallback into a value they can wait on.
 * loginAnonymously stores a session token, and waitFor runs the Robolectric main looper until
 * asynchronous work shows its effect.
 */
package com.tordabex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tordabex.bean.TokenBean;
import com.tordabex.config.SessionStore;
import com.tordabex.network.ApiCallback;
import com.tordabex.network.ApiResponse;
import com.tordabex.network.HttpHelper;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * A test rule: the backend stand-in for each test, with the app pointed at it, and a wait that
 * runs the main looper until a condition holds.
 */
public class TestBackend extends ExternalResource {

    public BackendServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The stream in place when the rule object is built; after puts it back.
     */
    private final PrintStream out = System.out;

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
        // Autoflush keeps log current for smsCode, and nothing printed during a test reaches the
        // console.
        System.setOut(new PrintStream(log, true, "UTF-8"));
    }

    @Override
    protected void after() {
        System.setOut(out);
        System.clearProperty("api.base");
        server.stop();
    }

    /** The last SMS code the server logged for the phone. */
    public String smsCode(String phone) throws Exception {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString("UTF-8"));
        String code = null;
        // Keeps looping so the last matching line wins; with no match the result is null.
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Records the one outcome an ApiCallback delivers. */
    public static class Outcome implements ApiCallback.ResultHandler {
        public ApiResponse data;
        public Integer error;
        public String message;

        @Override
        public void onSuccess(ApiResponse data) {
            this.data = data;
        }

        @Override
        public void onError(int error, String message) {
            this.error = error;
            this.message = message;
        }

        /** Waits until the outcome has arrived. */
        public Outcome await() {
            // Returns on either outcome, so a failed call comes back with data still null.
            waitFor(() -> data != null || error != null);
            return this;
        }
    }

    /** Stores a token from an anonymous login, as the splash does. */
    public void loginAnonymously() {
        Outcome login = new Outcome();
        HttpHelper.post("https://api.service.example/locating/User/login", "{\"type\":4}", new ApiCallback(login));
        // If the login reports an error, data stays null and getData throws here.
        SessionStore.saveToken(JSON.parseObject(login.await().data.getData(), TokenBean.class));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Does not fail when time runs out; the caller's next assertion does. Each round is one
        // idle plus a 10 ms sleep.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle runs work that was queued after the last check passed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
