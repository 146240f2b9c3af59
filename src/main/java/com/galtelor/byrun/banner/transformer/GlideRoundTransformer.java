/*
 * Glide bitmap transformation that centre-crops to the requested size, then rounds all corners by
 * a radius fixed in pixels at construction.
 */
package com.galtelor.byrun.banner.transformer;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops and rounds all four corners by the given radius in dp.
 */
public class GlideRoundTransformer extends BitmapTransformation {

    private static final String ID = "com.galtelor.byrun.banner.transformer.GlideRoundTransformer";
    private final int radiusPx;

    public GlideRoundTransformer(int radiusDp) {
        // Converts dp with the system density and rounds: 4dp at density 2.75 gives 11 pixels.
        this.radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and disk cache key all depend only on the pixel radius. Glide needs this
        // so that equal radii share cached results and different radii never do.
        return o instanceof GlideRoundTransformer && ((GlideRoundTransformer) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
