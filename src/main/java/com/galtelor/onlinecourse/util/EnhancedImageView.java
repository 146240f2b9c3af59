/*
 * A PhotoView subclass that adds no behaviour of its own; zooming and panning come from PhotoView.
 * The three constructors let it be created in code or inflated from layout XML.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The picture of the preview screen: pinch or double-tap to zoom, drag to move.
 */
public class EnhancedImageView extends PhotoView {

    public EnhancedImageView(Context context) {
        super(context);
    }

    public EnhancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
