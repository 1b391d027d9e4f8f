package com.tordabex.home.device;

import android.app.Activity;

import com.tordabex.home.LoginActivity;

public class LoginRedirector {

    // Opens the login screen; finish closes the calling screen
    public static void redirectToLogin(Activity activity, boolean finish) {
        LoginActivity.startLogin(activity);
        if (finish) {
            activity.finish();
        }
    }
}
