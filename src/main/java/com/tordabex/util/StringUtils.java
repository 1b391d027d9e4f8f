/*
 * Small checks used before touching a context, text or token, plus opening a URL in an outside
 * app.
 */
package com.tordabex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tordabex.bean.TokenBean;

public class StringUtils {

    /**
     * A context is usable when it is not null and, for an Activity, not finishing or destroyed.
     */
    public static boolean checkContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity can no longer show windows, so it counts as
            // unusable.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    // A token is valid when it carries an access token
    public static boolean isValid(TokenBean token) {
        return token != null && !TextUtils.isEmpty(token.getAccessToken());
    }

    // Opens the URL in the browser; an empty URL does nothing
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can handle the URL, the platform's ActivityNotFoundException reaches the
        // caller, since nothing here catches it.
        context.startActivity(intent);
    }
}
