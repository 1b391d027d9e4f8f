package com.tordabex.home.device;

import android.app.Activity;

import com.tordabex.config.SessionStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, so all can be closed at once.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public static void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    // With forced login (config forcedLogin 1) a user who is not logged in is sent to login
    public static void checkForcedLogin(Activity activity) {
        if (SessionStore.getConfig().getForcedLogin() == 1 && !PrefsHelper.getBooleanPref(activity, "sp_key_is_login")) {
            LoginRedirector.redirectToLogin(activity, false);
        }
    }
}
