/*
 * Image view that always measures itself as a square one twelfth of the device screen width,
 * whatever size its parent offers.
 */
package com.galtelor.onlinecourse.home.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class MyHomeImage extends androidx.appcompat.widget.AppCompatImageView {

    public MyHomeImage(Context context) {
        super(context);
    }

    public MyHomeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHomeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resources.getSystem gives the whole display's metrics rather than the window's, and the
        // incoming measure specs are ignored.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Uses integer division, so a 1080 px wide screen gives 90 px; width and height share the
        // same EXACTLY spec, which makes the view square.
        int imageWidth = screenWidth /12;
        Log.i("TestIMage", "screenWidth:==" + screenWidth);
        Log.i("TestIMage", "imageWidth:==" + imageWidth);
        int widthSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY);
        int heightSpec =widthSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
