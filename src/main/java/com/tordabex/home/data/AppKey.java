package com.tordabex.home.data;

public class AppKey {

    /**
     * The one-click sign-in SDK's app key, a placeholder.
     */
    public static String value = "YOUR_APP_KEY";
}
