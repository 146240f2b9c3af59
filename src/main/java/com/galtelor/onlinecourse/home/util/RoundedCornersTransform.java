/*
 * Centre-crops a Glide bitmap and draws it through a shader as a rounded rectangle. It then paints
 * square patches over the corners that should stay sharp. The corner flags and the radius make up
 * the cache key, so each set of corners gets its own cached result.
 */
package com.galtelor.onlinecourse.home.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops and rounds the corners chosen with setNeedCorner (all four
 * by default); the others stay square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key, so keys from other transformations cannot match this one.
     */
    private static final String ID = "com.galtelor.onlinecourse.home.util.RoundedCornersTransform";
    private final float radius;
    /**
     * Corner flags are read in transform and key(); set them before the transform is handed to
     * Glide.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * The context is not stored; only the radius is kept.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** true rounds that corner. */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly the requested size, so the shader draws it one
        // to one into the result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marked as having alpha, so the pixels outside the rounded rectangle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shader over the source: every shape drawn with this paint shows the matching
        // source pixels, not a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each patch is a radius by radius square in its corner, drawn with the same shader, so it
        // restores the square image corner. Example: width 200 and radius 16 give a top-right
        // patch from x 184 to 200 and y 0 to 16.
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    /**
     * Joins every setting into one string, for example the ID followed by
     * "16.0truetruefalsefalse". Two transforms differing in radius or in any corner therefore
     * never share a key.
     */
    private String key() {
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the same string that equals and hashCode use, so the disk cache and the memory
        // cache treat the same transforms as equal.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
