// Stand-in for the NetEase NIM SDK's log file helper (com.netease.nimlib.log.core.file.LogFileUtil).
package com.netease.nimlib.log.core.file;

import java.io.File;

public final class LogFileUtil {
    private LogFileUtil() {
    }

    /** Makes the folder of a log file; true when the folder exists afterwards. */
    public static boolean prepareFile(String dir, String fileName) {
        if (dir == null) {
            return false;
        }
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }
}
