// Stand-in for the video player SDK's logger (com.baijiayun.videoplayer.log.BJLog).
package com.baijiayun.videoplayer.log;

import android.util.Log;

public class BJLog {
    private static final String TAG = "BJLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
