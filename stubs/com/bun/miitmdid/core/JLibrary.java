/*
 * Stand-in for the MSA device-identifier SDK's loader (not served; it reads vendor services
 * that a JVM does not have).
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
