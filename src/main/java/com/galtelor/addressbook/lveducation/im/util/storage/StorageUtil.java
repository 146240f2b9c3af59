/*
 * Resolves a StorageType to an absolute folder path under the application's files area, creating
 * the folder when it is absent.
 */
package com.galtelor.addressbook.lveducation.im.util.storage;

import android.content.Context;

import com.galtelor.onlinecourse.OnlineCourseApplication;

import java.io.File;

/**
 * Folders under the app's own external files folder (its internal files folder when there is no
 * external storage), made on first use.
 */
public class StorageUtil {

    /** The folder's path, ending in "/". */
    public static String getDirectoryByDirType(StorageType type) {
        Context context = OnlineCourseApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // File drops the type's trailing slash, so exactly one separator is added back: TYPE_LOG
        // gives the root path followed by log/.
        return dir.getAbsolutePath() + File.separator;
    }
}
