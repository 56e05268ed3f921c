package com.jaldavik.chaui.util;

import java.io.File;

/**
 * File helpers for file messages.
 */
public class FileUtils {

    /**
     * The last path segment: "/sdcard/a/b.pdf" gives "b.pdf".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    /**
     * Size in bytes, or 0 when there is no such file.
     */
    public static long getFileLength(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
