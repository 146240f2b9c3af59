/*
 * Converts dp to whole pixels with the system display density, rounding to nearest.
 */
package com.galtelor.addressbook.lveducation.base.util;

import android.content.res.Resources;

public class ScreenUtil {

    /** dp to pixels at the screen's density. */
    public static int dip2px(float dipValue) {
        // Adding 0.5 before truncation rounds: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
