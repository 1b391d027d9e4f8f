/*
 * Fetches the config and the user record from the API and stores them in SessionStore. Both
 * requests send an empty body. Both handlers ignore errors and ignore a success whose data string
 * is empty, so the stored value stays as it was in those cases. The stored config supplies the IP
 * list that ApiDnsResolver reads.
 */
package com.tordabex.network;

import com.tordabex.bean.ConfigBean;
import com.tordabex.bean.UserBean;
import com.tordabex.config.SessionStore;
import com.tordabex.util.StringUtils;

import com.alibaba.fastjson.JSON;

public class AppInfoFetcher {

    public static void fetchConfig() {
        ApiCallback.ResultHandler handler = new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (StringUtils.isNotEmpty(response.getData())) {
                    ConfigBean config = JSON.parseObject(response.getData(), ConfigBean.class);
                    SessionStore.saveConfig(config);
                }
            }

            @Override
            public void onError(int error, String message) {

            }
        };
        // Sent through post, which needs no stored token, unlike the user request.
        HttpHelper.post("https://api.service.example/locating/Config/ConfigInfo", "", new ApiCallback(handler));
    }

    public static void fetchUserInfo() {
        fetchUserInfo(null);
    }

    /**
     * As fetchUserInfo(), then runs onSaved, when it is not null, after a user has been stored.
     */
    public static void fetchUserInfo(Runnable onSaved) {
        ApiCallback.ResultHandler handler = new ApiCallback.ResultHandler() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (StringUtils.isNotEmpty(response.getData())) {
                    UserBean user = JSON.parseObject(response.getData(), UserBean.class);
                    SessionStore.saveUser(user);
                    if (onSaved != null) {
                        onSaved.run();
                    }
                }
            }

            @Override
            public void onError(int error, String message) {

            }
        };
        // postWithToken returns without any callback when no usable token is stored, so in that
        // case neither the handler nor onSaved runs.
        HttpHelper.postWithToken("https://api.service.example/locating/User/Info", "", new ApiCallback(handler));
    }
}
