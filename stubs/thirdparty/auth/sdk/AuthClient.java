/*
 * Stand-in for the carrier one-click sign-in SDK (a sign-in service is not rebuilt): prefetching
 * the phone number answers that the service is unavailable here.
 */
package thirdparty.auth.sdk;

import thirdparty.auth.sdk.callback.ResultListener;

public class AuthClient {

    private static final AuthClient instance = new AuthClient();

    public static AuthClient getInstance() {
        return instance;
    }

    public void prefetch(ResultListener listener) {
        listener.onResult(-1, "carrier sign-in unavailable");
    }
}
