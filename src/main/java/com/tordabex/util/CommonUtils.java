/*
 * Runs the start-up steps that follow privacy consent: filling in the shared device OAID and
 * logging that setup finished.
 */
package com.tordabex.util;

import android.util.Log;

/**
 * Start-up steps that run once the user has agreed to the privacy terms.
 */
public class CommonUtils {

    // The OAID comes from the vendor's identifier service; a device without one reports it empty
    public static void initOaid() {
        // Leaves a set value alone and only turns null into "", so request code never sees null
        // here.
        if (DeviceInfo.getInstance().OAID == null) {
            DeviceInfo.getInstance().OAID = "";
        }
    }

    public static void afterSdkInit() {
        Log.i("CommonUtils", "SDKs initialized after consent");
    }
}
