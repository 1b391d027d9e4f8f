/*
 * Stand-in for the virtual-app engine's ABI helper (not rebuilt): the ABIs an APK ships native
 * code for, read from its lib/<abi>/ folders.
 */
package com.app.lib.helper.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackageAbiUtils {

    /** Empty when the APK has no native code or cannot be read. */
    public static Set<String> getApkAbis(String apkPath) {
        Set<String> abis = new HashSet<>();
        try (ZipFile apk = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                int end = name.indexOf('/', 4);
                if (name.startsWith("lib/") && end > 4) {
                    abis.add(name.substring(4, end));
                }
            }
        } catch (IOException e) {
            return abis;
        }
        return abis;
    }
}
