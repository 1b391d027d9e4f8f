/*
 * Reads the distribution channel name from this app's manifest meta-data, falling back to an empty
 * string.
 */
package com.tordabex.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tordabex.AssistantApp;

public class ChannelUtils {

    // The distribution channel from the manifest meta-data UMENG_CHANNEL, "" when absent
    public static String getChannel() {
        try {
            ApplicationInfo info = AssistantApp.getApp().getPackageManager()
                    .getApplicationInfo(AssistantApp.getApp().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null when the entry is missing or is not stored as a string,
            // for example a number, and then "" is returned.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
