/*
 * Turns views into ARGB_8888 bitmaps on a white base and writes bitmaps as quality-100 JPEG files.
 * Every save path ends in writeJpeg, which returns the absolute file path or an empty string, so
 * callers test the result with isEmpty rather than null. saveBmp2Gallery and saveBitmap write to
 * the public Pictures folder, while saveImageQ inserts into MediaStore and then also writes a
 * cache copy whose path it returns.
 */
package com.galtelor.onlinecourse.study_data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of views (posters, QR codes, whole scroll views) and saving them to the gallery.
 */
public class CaptureViewTools {

    /** The view as drawn now (its measured size); null when it has no size yet. */
    public static Bitmap getViewBp(View view) {
        // A view not yet laid out has zero width or height, and createBitmap throws on a zero
        // size, so null is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white rather than black
        // once saved as JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The whole content of a scroll view, also the part scrolled out of sight. */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        // The bitmap height is the sum of the children's heights, not the visible height, e.g. a
        // 600 px window over a 2,000 px child gives a 2,000 px bitmap.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Null when the scroll view or its content has no size yet.
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /** Saves into the public Pictures folder and tells the gallery; the file path or "" on failure. */
    public static String saveBmp2Gallery(Bitmap bitmap, String fileName, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // fileName is used as given, with no .jpg added, unlike saveBitmap.
        String path = writeJpeg(bitmap, dir, fileName);
        // The media scanner is told only after a successful write, so a failed save adds nothing
        // to the gallery.
        if (!path.isEmpty()) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        return path;
    }

    /** Saves name.jpg into the public Pictures folder (before Android 10); the path or "". */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // e.g. "poster" becomes "poster.jpg", while "poster.jpg" is kept as it is.
        return writeJpeg(bitmap, dir, name.endsWith(".jpg") ? name : name + ".jpg");
    }

    /**
     * Saves into the gallery through MediaStore (Android 10 and later); an empty name takes the
     * time. Returns the saved picture's file path, or "" on failure.
     */
    public static String saveImageQ(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        // e.g. a null name gives the current millis followed by .jpg; a name already ending in
        // .jpg gets a second extension.
        String fileName = (name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q; below that no folder is set on the row here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // A null Uri means MediaStore refused the row and nothing was written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return "";
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return "";
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "";
        }
        // the uploaded copy is read back from a file, so a copy goes to the app's cache as well
        return writeJpeg(bitmap, context.getCacheDir(), fileName);
    }

    private static String writeJpeg(Bitmap bitmap, File dir, String fileName) {
        if (bitmap == null || dir == null) {
            return "";
        }
        // The result of mkdirs is not checked; a folder that cannot be made shows up as the
        // IOException below.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // An existing file of the same name is overwritten, and try-with-resources closes the
        // stream on both paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
