package com.tordabex.home.data;

public class AppId {

    /**
     * The WeChat Open Platform app id, a placeholder.
     */
    public static String value = "YOUR_WECHAT_APP_ID";
}
