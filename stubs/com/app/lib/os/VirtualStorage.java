/*
 * Stand-in for the virtual-app engine's storage layout (not rebuilt): where it keeps an added
 * package's APK and its virtual-storage settings, under the host's files.
 */
package com.app.lib.os;

import com.app.lib.client.core.AppContext;

import java.io.File;

public class VirtualStorage {

    private static File root() {
        return new File(AppContext.get().getContext().getFilesDir(), "virtual");
    }

    public static File getPackageFile(String packageName) {
        return new File(root(), "data/app/" + packageName + "/base.apk");
    }

    public static File getVSConfigFile() {
        return new File(root(), "vss.ini");
    }
}
