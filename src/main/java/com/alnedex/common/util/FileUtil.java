/*
 * Adds up the sizes of all files under a path by recursing through its children.
 */
package com.alnedex.common.util;

import java.io.File;

public class FileUtil {
    private FileUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Bytes of every file under the folder; 0 for a missing folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its own length, so the method also works when given a single file.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a folder can't be read, so that folder adds 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
