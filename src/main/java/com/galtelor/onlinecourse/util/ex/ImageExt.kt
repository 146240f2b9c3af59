/*
 * A Glide helper that loads any supported source into an ImageView as a bitmap.
 */
package com.galtelor.onlinecourse.util.ex

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * The memory cache is always skipped. builderBlock runs before into(), so its options apply, and
 * the returned builder has already started loading.
 */
fun ImageView.load(data: Any?, builderBlock: RequestBuilder<Bitmap>.() -> Unit = {}): RequestBuilder<Bitmap> = Glide
    .with(context)
    .asBitmap()
    .load(data)
    .skipMemoryCache(true)
    .apply(builderBlock)
    .also { it.into(this) }
