/*
 * Small file helpers for the screens. One writes a bitmap to a cache file and sends it to a single
 * app through ACTION_SEND. Others test whether a URL points at a picture, strip or check
 * extensions, delete file trees, and turn a file or content URI into a path. The methods share no
 * state, and most return false or null when given a null argument.
 */
package com.galtelor.onlinecourse.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * File names and types, and sharing a picture to QQ.
 */
public class FileUtil {

    /**
     * The share intent is limited to this package, so no chooser appears and only that app can
     * receive it.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /** Saves the picture and hands it to QQ's share screen; a toast when QQ is not installed. */
    public static void shareImageToQQ(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return;
        }
        // The external cache dir can be null when shared storage is not available; the internal
        // cache is then used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // A timestamped name means each share writes a new file instead of replacing an earlier
        // one.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setPackage(QQ_PACKAGE);
        // NEW_TASK lets the activity be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When the package is not installed, no activity matches and a toast asks the user to
            // install it.
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether the text is the address of a picture (ends in a picture type, query ignored). */
    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url.trim().toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // Only http and https addresses qualify; a local path ending in .jpg returns false.
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return false;
        }
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    /** The file name without its extension: "IMG_1.heic" -> "IMG_1". */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole, so ".nomedia" stays ".nomedia", while "a.b.jpg"
        // gives "a.b"; a name with no dot comes back unchanged.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static boolean isHeicByExtension(File file) {
        if (file == null) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Judged by the name only; the content is not read.
        return name.endsWith(".heic") || name.endsWith(".heif");
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDir(File dir) {
        // Unlike FileDeleteUtil.deleteDir, a missing path returns false here.
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }

    /** The file path behind a file: or content: URI, or null. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks the provider for the DATA column. A provider that returns no row or lacks the
            // column (index -1) leads to null.
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // Provider errors such as a SecurityException also end in null.
                return null;
            }
        }
        return null;
    }
}
