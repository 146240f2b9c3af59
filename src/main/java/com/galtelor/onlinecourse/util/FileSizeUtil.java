/*
 * Measures a file or a whole folder tree in bytes and gives the size in a chosen unit or as text.
 * getFileOrFilesSize sums lengths recursively through sizeOf and converts the total with
 * formatFileSize. FormetFileSize works from a byte count the caller already has.
 */
package com.galtelor.onlinecourse.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes of files and folders.
 */
public class FileSizeUtil {

    /**
     * Unit codes for getFileOrFilesSize; any other value falls back to bytes.
     */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of a file, or of a folder with everything in it, in the unit sizeType (1 B, 2 KB, 3 MB,
     * 4 GB), to two decimals; 0 when there is nothing at the path.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : sizeOf(new File(filePath));
        return formatFileSize(size, sizeType);
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // Only file lengths are summed; a folder's own entry adds nothing.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static double formatFileSize(long size, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            default:
                value = size;
                break;
        }
        // Rounded half-up to two decimals: 1536000 bytes in MB is 1.46484375, which gives 1.46.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A byte count as text: 512B, 1.50KB, 2.00MB, 1.20GB. */
    public static String FormetFileSize(long size) {
        // Zero and negative counts both give "0B".
        if (size <= 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            // Uses the default locale, so the decimal separator can be a comma; 1536 bytes gives
            // 1.50KB.
            return String.format("%.2fKB", size / 1024d);
        } else if (size < 1073741824) {
            return String.format("%.2fMB", size / 1048576d);
        }
        return String.format("%.2fGB", size / 1073741824d);
    }
}
