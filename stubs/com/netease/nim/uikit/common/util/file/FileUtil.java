// Stand-in for the NetEase NIM legacy UIKit file helper (not served by any registry).
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {

    /** A byte count as text: "512B", "1.5K", "2.0M", "1.2G". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
        } else {
            return String.format(Locale.US, "%.1fG", size / 1024f / 1024f / 1024f);
        }
    }
}
