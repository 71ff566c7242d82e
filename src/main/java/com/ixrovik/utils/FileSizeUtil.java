package com.ixrovik.utils;

import java.io.File;
import java.util.Locale;

/**
 * Human-readable sizes of files and folders.
 */
public class FileSizeUtil {

    /**
     * Size of a file, or of everything under a folder, as text: "0B", "512B", "1.50KB",
     * "20.03MB", "1.20GB". The number always uses '.', so callers can strip the unit and parse it.
     * A missing path gives "0B".
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    private static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
