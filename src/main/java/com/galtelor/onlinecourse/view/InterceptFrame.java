package com.galtelor.onlinecourse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that takes every touch for itself: what it covers is shown but cannot be touched.
 */
public class InterceptFrame extends FrameLayout {

    public InterceptFrame(Context context) {
        super(context);
    }

    public InterceptFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
