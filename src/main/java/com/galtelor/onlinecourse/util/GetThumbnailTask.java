/*
 * Shrinks a list of image files on an AsyncTask worker and posts the results to a Handler.
 * doInBackground calls thumbnail for each path in order, so the result list has the same size and
 * order as the input. onPostExecute runs on the main thread and sends that list with what 0. Each
 * image is decoded for its size only, decoded again with a power-of-two sample size, scaled
 * exactly, and saved as JPEG at quality 80.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes smaller copies of picked pictures off the main thread (longest side at most 1280 px,
 * JPEG, in the cache folder) and sends their paths to the handler as a message with what 0 and
 * the path list as obj. A picture that cannot be read or written keeps its own path.
 */
public class GetThumbnailTask extends AsyncTask<Void, Void, List<String>> {

    private static final int MAX_SIDE = 1280;

    private final List<String> paths;
    private final File dir;
    private final Handler handler;

    public GetThumbnailTask(List<String> paths, Context context, Handler handler) {
        // Copied so that later changes to the caller's list do not affect the work.
        this.paths = new ArrayList<>(paths);
        this.dir = new File(context.getCacheDir(), "thumbnail");
        this.handler = handler;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> result = new ArrayList<>();
        dir.mkdirs();
        for (String path : paths) {
            result.add(thumbnail(path));
        }
        return result;
    }

    private String thumbnail(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode reads the header without allocating pixels. A file that is not an
        // image leaves the size at -1 or 0, and the original path is kept.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while half the longest side still reaches the limit. For 5000
        // px: 5000/2 = 2500 ≥ 1280, so the size becomes 2; 5000/4 = 1250 < 1280 stops, so the
        // decode is about 2500 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            // The exact scale finishes the job: 2500 px becomes 1280 and the other side is scaled
            // by 0.512, with at least 1 px.
            float scale = (float) MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object; recycling it then would destroy the
            // bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // The millisecond prefix separates sources that share a file name.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            // Recycled whether or not the write succeeded, since only the file is kept.
            bitmap.recycle();
        }
    }

    @Override
    protected void onPostExecute(List<String> result) {
        Message message = Message.obtain(handler, 0, result);
        handler.sendMessage(message);
    }
}
