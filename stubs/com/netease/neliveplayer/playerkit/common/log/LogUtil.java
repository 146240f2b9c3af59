// Stand-in for the NetEase player kit's logger (com.netease.neliveplayer.playerkit.common.log.LogUtil): logcat.
package com.netease.neliveplayer.playerkit.common.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
