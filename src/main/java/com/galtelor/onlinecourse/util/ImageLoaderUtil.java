/*
 * Loads pictures into image views, cropped to a circle, either from a URL or from bytes. One
 * resource serves as both the placeholder and the error picture. Glide does this work
 * asynchronously and ties it to the given context. getbitmap instead downloads in the calling
 * thread with HttpURLConnection.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Round pictures (avatars, covers) through Glide, and a picture fetched in the caller's thread.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    private ImageLoaderUtil() {
    }

    public void loadCircleImageUrl(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public void loadCircleImageByte(Context context, byte[] bytes, int placeholder, ImageView imageView) {
        Glide.with(context).load(bytes)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Downloads and decodes a picture; call off the main thread. Null on failure. */
    public Bitmap getbitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each get ten seconds; passing either limit raises an
            // IOException, which gives null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A non-2xx answer makes getInputStream throw, and a body that is not a picture
            // decodes to null, so both cases end as null.
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Releases the connection on every path, including success.
                conn.disconnect();
            }
        }
    }
}
