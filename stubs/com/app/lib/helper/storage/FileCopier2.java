/*
 * Stand-in for the virtual-app engine's file helper (not rebuilt): deleting a file or a whole
 * directory tree.
 */
package com.app.lib.helper.storage;

import java.io.File;

public class FileCopier2 {

    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
