/*
 * Turns pictures into smaller JPEG data for upload. The path-based entry points first decode with
 * a power-of-two sample so that neither side stays over MAX_SIDE pixels. Every lossy encoding then
 * goes through toJpeg, which lowers JPEG quality in steps of ten until the bytes fit a size limit.
 * Results come back as bytes, as a file beside the source, as a chosen file, or as Base64 text.
 * The instance methods and the static helpers share no state.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinking pictures for upload: to a byte limit, to a file, or to Base64 text.
 */
public class ImageCutTool {

    /** Longest side of a picture sent to the server. */
    private static final int MAX_SIDE = 1280;
    private static ImageCutTool instance;

    public static synchronized ImageCutTool getInstance() {
        if (instance == null) {
            instance = new ImageCutTool();
        }
        return instance;
    }

    /** The picture at uri as JPEG bytes of at most maxSize bytes (quality lowered step by step). */
    public byte[] compress(Context context, Uri uri, int maxSize) {
        Bitmap bitmap;
        // Returns null when the uri cannot be opened, when access to it is refused, or when its
        // content does not decode as a picture.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return bitmap == null ? null : toJpeg(bitmap, maxSize);
    }

    /** Writes the picture to file in the given format, at most maxSize bytes for JPEG/WebP. */
    public void save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int maxSize) {
        byte[] data;
        if (format == Bitmap.CompressFormat.PNG) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument is ignored and maxSize has no effect on
            // this branch.
            bitmap.compress(format, 100, out);
            data = out.toByteArray();
        } else {
            data = toJpeg(bitmap, maxSize);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A smaller JPEG copy of the picture at path, in the same folder with "_compress" added to the
     * name; the original file when it cannot be read.
     */
    public static File compressImage(String path) {
        File source = new File(path);
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return source;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        // The source extension is kept. A name with no dot, or with only a leading one, gets
        // ".jpg", so ".cover" becomes ".cover_compress.jpg".
        String ext = dot > 0 ? name.substring(dot) : ".jpg";
        File target = new File(source.getParentFile(), base + "_compress" + ext);
        try (FileOutputStream fos = new FileOutputStream(target)) {
            // The size target is 500 × 1024 = 512000 bytes.
            fos.write(toJpeg(bitmap, 500 * 1024));
            return target;
        } catch (IOException e) {
            return source;
        }
    }

    /** The picture at path, shrunk, as Base64 JPEG text ("" when it cannot be read). */
    public static String bitmapToString(String path) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return "";
        }
        return Base64.encodeToString(toJpeg(bitmap, 500 * 1024), Base64.DEFAULT);
    }

    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample halves the picture until both sides fit. For 4000×3000, 2000×1500 is still
        // too wide and 1000×750 fits, so the sample is 4. When the bounds cannot be read, the
        // sizes are negative, the loop does not run, and the second decode returns null.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static byte[] toJpeg(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // There are at most ten encodings, at quality 100, 90, and so on down to 10. If even
        // quality 10 is over maxSize, those bytes are returned as they are.
        while (out.size() > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
