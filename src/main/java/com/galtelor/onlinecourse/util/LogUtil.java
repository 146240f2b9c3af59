/*
 * Passes messages to android.util.Log at verbose, debug, info, warning and error level, turning
 * each message into text first.
 */
package com.galtelor.onlinecourse.util;

import android.util.Log;

/**
 * App log: one default tag for the one-argument forms, a caller tag for the two-argument forms.
 */
public class LogUtil {

    /**
     * This is the tag used by every one-argument form.
     */
    private static final String TAG = "onlinecourse";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null as
        // the message.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
