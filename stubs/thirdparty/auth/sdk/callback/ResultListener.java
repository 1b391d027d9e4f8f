/*
 * Stand-in for the carrier sign-in SDK's result callback.
 */
package thirdparty.auth.sdk.callback;

public interface ResultListener {
    void onResult(int code, String msg);
}
