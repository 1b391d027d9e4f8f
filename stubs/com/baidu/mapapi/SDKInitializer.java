/*
 * Stand-in for the Baidu map SDK's initializer (not served; a map renderer is not rebuilt): it
 * takes the context and the coordinate type and starts nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
