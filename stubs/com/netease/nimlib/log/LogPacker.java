// Stand-in for the NetEase NIM SDK's log packer (com.netease.nimlib.log.LogPacker): zips the files
// of the SDK's log folder for an upload and empties them once the upload is done.
package com.netease.nimlib.log;

import com.netease.nimlib.util.storage.StorageType;
import com.netease.nimlib.util.storage.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LogPacker {
    private LogPacker() {
    }

    /**
     * Zips the log folder's files into a file beside the folder and returns its path; with
     * includeAll false only the *.log files go in.
     */
    public static String pack(boolean includeAll) {
        File dir = new File(StorageUtil.getDirectoryPath(StorageType.TYPE_LOG));
        File zip = new File(dir.getParentFile(), "nim_logs.zip");
        byte[] buffer = new byte[4096];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isFile() || (!includeAll && !file.getName().endsWith(".log"))) {
                        continue;
                    }
                    out.putNextEntry(new ZipEntry(file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    out.closeEntry();
                }
            }
        } catch (IOException e) {
            NimLog.error("LogPacker", "pack failed, " + e);
        }
        return zip.getPath();
    }

    /** Empties every file of the log folder (the files stay, so writers can go on). */
    public static void clear() {
        File[] files = new File(StorageUtil.getDirectoryPath(StorageType.TYPE_LOG)).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                try (FileOutputStream ignored = new FileOutputStream(file)) {
                    // opening for writing truncates the file
                } catch (IOException e) {
                    NimLog.error("LogPacker", "clear failed, " + e);
                }
            }
        }
    }
}
