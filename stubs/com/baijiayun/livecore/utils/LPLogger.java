// Stand-in for the live SDK's logger (com.baijiayun.livecore.utils.LPLogger).
package com.baijiayun.livecore.utils;

import android.util.Log;

public class LPLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
