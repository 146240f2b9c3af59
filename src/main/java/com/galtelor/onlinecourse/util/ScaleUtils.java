/*
 * Converts dp to pixels by the screen density, rounding to nearest: 11dp at density 1.5 gives 16.5
 * + 0.5 = 17.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public class ScaleUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
