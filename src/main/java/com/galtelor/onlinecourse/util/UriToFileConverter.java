/*
 * Copies the content behind a Uri into a new file in the app's cache directory so it can be
 * handled as a File. convertUriToFile opens the stream through the ContentResolver, asks
 * getFileName for a name, and lets createTempFile turn it into a unique cache file before copying
 * the bytes across. An I/O failure is logged and reported as null. Nothing here deletes the file,
 * so it stays in the cache after the call.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriToFileConverter {

    private static final String TAG = "UriToFileConverter";
    private static final String TEMP_FILE_PREFIX = "temp_upload_";

    public static File convertUriToFile(Context context, Uri contentUri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;

        try {
            inputStream = context.getContentResolver().openInputStream(contentUri);
            // openInputStream may return null instead of throwing, so that case is logged and
            // returned as null like the other failures.
            if (inputStream == null) {
                Log.e(TAG, "无法打开输入流: " + contentUri);
                return null;
            }

            String fileName = getFileName(context, contentUri);
            file = createTempFile(context, fileName);
            outputStream = new FileOutputStream(file);

            // Copies in 4 KB chunks until read returns -1; writing only bytesRead keeps a short
            // final read from adding stale buffer bytes.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();

            Log.d(TAG, "文件创建成功: " + file.getAbsolutePath());
            return file;

        } catch (IOException e) {
            Log.e(TAG, "文件转换失败", e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "关闭流时出错", e);
            }
        }
    }

    /**
     * 获取文件名
     */
    private static String getFileName(Context context, Uri uri) {
        String fileName = null;

        // 方法1: 从ContentResolver查询
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // First choice is the DISPLAY_NAME column of the provider's first row. A null cursor,
            // a missing column or an empty name falls through to the next choice, and query errors
            // are logged, not thrown.
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    fileName = cursor.getString(nameIndex);
                    if (fileName != null && !fileName.isEmpty()) {
                        return fileName;
                    }
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "权限不足无法查询URI: " + uri, e);
        } catch (Exception e) {
            Log.w(TAG, "查询文件名失败", e);
        }

        // 方法2: 从路径提取
        String path = uri.getPath();
        if (path != null) {
            int lastSlashIndex = path.lastIndexOf('/');
            // Second choice is the last path segment; the length check skips paths ending in '/',
            // which would give an empty name.
            if (lastSlashIndex != -1 && lastSlashIndex < path.length() - 1) {
                fileName = path.substring(lastSlashIndex + 1);
                if (fileName != null && !fileName.isEmpty()) {
                    return fileName;
                }
            }
        }

        // 方法3: 生成默认文件名
        return "upload_image_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 创建临时文件
     */
    private static File createTempFile(Context context, String fileName) throws IOException {
        // Any character other than an ASCII letter, digit, dot or hyphen becomes '_', so "my
        // photo(1).png" becomes "my_photo_1_.png".
        String cleanFileName = fileName.replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
        File cacheDir = context.getCacheDir();
        // createTempFile inserts a generated part between prefix and suffix, so two uploads with
        // the same name still get distinct files, such as temp_upload_<generated>_my_photo_1_.png.
        return File.createTempFile(TEMP_FILE_PREFIX, "_" + cleanFileName, cacheDir);
    }

}
