/*
 * Image view that measures itself as a square roughly half the device screen width, ignoring the
 * specs its parent passes.
 */
package com.galtelor.onlinecourse.home.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class MyWaterfallImage extends androidx.appcompat.widget.AppCompatImageView {

    public MyWaterfallImage(Context context) {
        super(context);
    }

    public MyWaterfallImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWaterfallImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reads the whole display's metrics from Resources.getSystem, so the window's own size
        // plays no part in the result.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // On a 1080 px screen this is (1080 - 37) / 2 = 521 px with integer division; the same
        // EXACTLY spec is reused for the height.
        int imageWidth = (screenWidth -37)/2;
        Log.i("TestIMage", "screenWidth:==" + screenWidth);
        Log.i("TestIMage", "imageWidth:==" + imageWidth);
        int widthSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY);
        int heightSpec =widthSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
