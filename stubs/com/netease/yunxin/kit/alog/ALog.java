// Stand-in for NetEase XKit's logger (com.netease.yunxin.kit.alog.ALog): writes to logcat under
// the module tag, with the class tag in front of the message.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void d(String tag, String subTag, String msg) {
        Log.d(tag, subTag + ": " + msg);
    }

    public static void e(String tag, String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}
