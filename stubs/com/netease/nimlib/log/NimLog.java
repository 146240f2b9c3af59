// Stand-in for the NetEase NIM SDK's logger (com.netease.nimlib.log.NimLog): writes to logcat.
package com.netease.nimlib.log;

import android.util.Log;

public final class NimLog {
    private NimLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
