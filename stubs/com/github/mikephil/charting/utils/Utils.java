// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the device's SDK level.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
