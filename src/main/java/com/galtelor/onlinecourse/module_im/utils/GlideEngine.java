/*
 * Supplies the photo picker's image loading through Glide. It uses one lazily made instance, which
 * getInstance creates under a lock and the private constructor keeps unique.
 */
package com.galtelor.onlinecourse.module_im.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo album's image loader: draws each picked photo with Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the request is
        // cleared when the page goes away.
        Glide.with(context).load(uri).into(imageView);
    }
}
