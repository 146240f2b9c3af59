// Stand-in for the NetEase common kit's file helper (com.netease.yunxin.kit.common.utils.FileUtils):
// makes sure a directory exists.
package com.netease.yunxin.kit.common.utils;

import java.io.File;

public class FileUtils {
    /** True when the path is a directory afterwards (made here if it was missing). */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
