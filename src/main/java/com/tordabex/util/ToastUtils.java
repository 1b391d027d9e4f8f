/*
 * Shows short toasts through the application context, from a resource id or from text.
 */
package com.tordabex.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.tordabex.AssistantApp;

public class ToastUtils {

    public static void show(int resId) {
        // A resource id that does not exist makes getString throw Resources.NotFoundException.
        show(AssistantApp.getApp().getString(resId));
    }

    // An empty text shows nothing
    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The application context lets this run without an activity, but the calling thread
            // needs a Looper.
            Toast.makeText(AssistantApp.getApp(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
