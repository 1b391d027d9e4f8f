/*
 * Tells whether the device has a connected active network, using the application context.
 */
package com.tordabex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordabex.AssistantApp;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AssistantApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as unavailable, giving false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
