/*
 * Stand-in for MMKV's initializer (the served library's native code does not load on a JVM). It
 * answers the storage root MMKV would use. The app's stores are
 * SharedPreferences (util.PrefsFactory).
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
