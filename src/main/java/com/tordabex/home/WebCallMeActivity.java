package com.tordabex.home;

import android.app.Activity;

/**
 * The customer-service chat page: a titled web page like WebInBrowserActivity.
 */
public class WebCallMeActivity extends WebInBrowserActivity {

    public static void start(Activity activity, String title, String url) {
        start(activity, WebCallMeActivity.class, title, url);
    }
}
