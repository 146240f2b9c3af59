/*
 * Produces a new bitmap from the pool. The centre-cropped source is painted through a clamped
 * BitmapShader into a rounded rectangle, so pixels outside the corners stay transparent, and an
 * optional stroke is drawn on top. Radius and border width are converted from dp to px once, in
 * the constructor. equals, hashCode and updateDiskCacheKey all derive from ID plus the same three
 * values, so Glide's caches treat instances with equal settings as the same transformation.
 */
package com.galtelor.onlinecourse.module_partner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Glide transformation for avatars: centre-crops, rounds the corners by radius dp and, when a
 * border width is given, strokes the outline in the border colour.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.galtelor.onlinecourse.module_partner.view.GlideRoundTransform";
    private final float radius;
    private final int borderColor;
    private final float borderWidth;

    public GlideRoundTransform(Context context, int radiusDp) {
        // A transparent colour with width 0 means no border is ever drawn.
        this(context, radiusDp, "#00000000", 0);
    }

    public GlideRoundTransform(Context context, int radiusDp, String borderColor, int borderWidthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 8 dp at density 2.0 gives a 16 px radius.
        this.radius = radiusDp * density;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.borderColor = Color.parseColor(borderColor);
        this.borderWidth = borderWidthDp * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, and setHasAlpha(true) makes sure the transparent
        // corners are honoured on a reused pool bitmap.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader covers the same size as the rect, so the clamp mode never stretches edge
        // pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // The stroke is centred on its path, so the outline is inset by half its width. For
            // example, a 4 px border is inset 2 px and stays fully inside the bitmap.
            float half = borderWidth / 2;
            canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any change of radius, colour or width changes the disk-cache key, so differently styled
        // results are never mixed up.
        messageDigest.update((ID + radius + borderColor + borderWidth).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        // Exact float comparison works here because both values come from the same
        // int-times-density computation.
        return other.radius == radius && other.borderColor == borderColor && other.borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return (ID + radius + borderColor + borderWidth).hashCode();
    }
}
