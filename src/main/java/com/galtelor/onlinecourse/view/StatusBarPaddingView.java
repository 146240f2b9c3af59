/*
 * Reserves the status bar's height at the top of a layout. Measuring takes the width the parent
 * offers and sets the height to the platform's status_bar_height dimension, which is looked up by
 * name on every measure.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view as tall as the status bar, at the top of screens that draw under it.
 */
public class StatusBarPaddingView extends View {

    public StatusBarPaddingView(Context context) {
        super(context);
    }

    public StatusBarPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarPaddingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout params cannot change the height; it is always the
        // status bar height, or 0.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight());
    }

    private int getStatusBarHeight() {
        // getIdentifier returns 0 when no such resource exists, and the check below turns that
        // into a zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
