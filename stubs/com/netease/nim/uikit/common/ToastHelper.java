// Stand-in for the NetEase NIM legacy UIKit ToastHelper (not served by any registry):
// one shared Toast, so a new message replaces the one on screen.
package com.netease.nim.uikit.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {

    private static Toast sToast;

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showToastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, false);
    }

    public static void showToastCenterLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, true);
    }

    private static synchronized void show(Context context, String text, int duration, boolean center) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}
