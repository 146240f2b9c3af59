// Stand-in for the live SDK's log utility (com.baijiayun.utils.LogUtil): writes to android.util.Log
// at or above the set level; the log directory is only kept.
package com.baijiayun.utils;

import android.util.Log;

public class LogUtil {
    private static int level = Log.VERBOSE;
    private static String logDirPath;

    /** An android.util.Log priority (Log.VERBOSE ... Log.ASSERT); lower lines are dropped. */
    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    public static void v(String tag, String msg) {
        if (level <= Log.VERBOSE) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (level <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (level <= Log.ERROR) Log.e(tag, String.valueOf(msg), tr);
    }
}
