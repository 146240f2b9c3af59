/*
 * Deletes paths recursively and renames files, clearing whatever sits at the target first. Both
 * methods use the private delete, which removes children depth-first because a folder must be
 * empty before File.delete succeeds on it.
 */
package com.galtelor.onlinecourse.util;

import java.io.File;

/**
 * Deleting downloads and renaming a finished download ("..._downloading") to its final name.
 */
public class FileDeleteUtil {

    /** Deletes a file, or a folder with everything in it. True when nothing is left at the path. */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Child results are ignored. A child that stays behind makes the final
                    // file.delete fail, so the return value still reports it.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /** Renames oldPath to newPath (a file already at newPath is replaced). */
    public static boolean renameFile(String oldPath, String newPath) {
        if (oldPath == null || newPath == null || oldPath.equals(newPath)) {
            return false;
        }
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return false;
        }
        File newFile = new File(newPath);
        if (newFile.exists()) {
            // The target is cleared first because renameTo may fail when the destination already
            // exists.
            delete(newFile);
        }
        return oldFile.renameTo(newFile);
    }
}
