/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;

/**
 * Device measures.
 */
public class DeviceUtils {

    /** dp to whole pixels. */
    public static int dp2Pix(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * scale + 0.5f);
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
