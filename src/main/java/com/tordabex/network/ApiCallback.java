/*
 * Turns the responses handed to it into ResultHandler calls. Method b reports a failure code,
 * chosen by whether a response object exists and whether the network is up. Method c decrypts the
 * response string with KeyProvider's key, parses it into an ApiResponse and routes it by its error
 * code to onSuccess or onError. HttpHelper calls b(null) itself when the network is down before a
 * request.
 */
package com.tordabex.network;

import android.text.TextUtils;

import com.tordabex.home.device.KeyProvider;
import com.tordabex.util.CryptoUtils;
import com.tordabex.util.NetworkUtils;
import com.tordabex.util.ResourceUtils;
import com.tordabex.util.StringUtils;
import com.location.xiaoba.R;
import com.alibaba.fastjson.JSON;

public class ApiCallback extends f.i.a.d.c_2 {

    public interface ResultHandler {
        void onSuccess(ApiResponse data);

        void onError(int error, String message);
    }

    private ResultHandler callback;

    public ApiCallback(ResultHandler callback) {
        this.callback = callback;
    }

    private void showError(String errorMsg) {
    }

    @Override
    public void b(f.i.a.k.d_2<String> response) {
        // Code -2 is chosen when the network is available and -5 when it is not. For example,
        // canRequest's b(null) call with no network gives -5 plus the o0 string resource, while a
        // non-null response with the network up gives -2 and an empty message. With no callback,
        // nothing is reported.
        int error;
        String msg = "";
        if (callback != null) {
            if (response != null) {
                if (NetworkUtils.isNetworkAvailable()) {
                    error = -2;
                } else {
                    error = -5;
                }
            } else {
                msg = ResourceUtils.getString(R.string.o0);
                if (NetworkUtils.isNetworkAvailable()) {
                    error = -2;
                } else {
                    error = -5;
                }
            }
        } else {
            error = -5;
            msg = ResourceUtils.getString(R.string.o0);
        }
        if (callback != null) {
            callback.onError(error, msg);
        }
    }

    @Override
    public void c(f.i.a.k.d_2<String> response) {
        if (callback == null) {
            return;
        }

        // Checks run in order. A null response gives -5 with the resource message, an empty
        // response string gives -10 with an empty message, and only after both is the content
        // decrypted.
        if (response == null) {
            callback.onError(-5, ResourceUtils.getString(R.string.o0));
            return;
        }
        if (TextUtils.isEmpty(response.a())) {
            callback.onError(-10, "");
            return;
        }
        try {
            // the body carries the encrypted response under "data"
            String dataString = JSON.parseObject(response.a()).getString("data");

            String decryptedResponseStr = CryptoUtils.decrypt(dataString, KeyProvider.getKey());
            ApiResponse baseBean = JSON.parseObject(decryptedResponseStr, ApiResponse.class);
            if (StringUtils.isNotNull(baseBean)) {
                // Code 0 is delivered as success and 2 passes the server message on. Codes 4 and 5
                // go through showError and reach onError with an empty message. Any other code
                // falls through to onError with the code and message.
                switch (baseBean.getError()) {
                    case 0:
                        callback.onSuccess(baseBean);
                        return;
                    case 2:
                        callback.onError(baseBean.getError(), baseBean.getMessage());
                        return;
                    case 4:
                    case 5:
                        showError(baseBean.getMessage());
                        callback.onError(baseBean.getError(), "");
                        return;
                }
            }
            callback.onError(baseBean.getError(), baseBean.getMessage());
        } catch (Exception e) {
            // Failures in parsing or decryption end here as -10, and so do exceptions thrown by
            // the handler itself, so onError can follow a partly run onSuccess. A null exception
            // message becomes the text "null".
            callback.onError(-10, "" + e.getMessage());
        }
    }
}
