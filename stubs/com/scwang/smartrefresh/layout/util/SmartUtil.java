// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): dp to pixels on the system density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
