/*
 * Resolves a string resource through the application context.
 */
package com.tordabex.util;

import com.tordabex.AssistantApp;

public class ResourceUtils {

    public static String getString(int resId) {
        return AssistantApp.getApp().getString(resId);
    }
}
