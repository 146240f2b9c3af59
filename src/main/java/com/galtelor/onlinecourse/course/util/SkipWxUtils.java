/*
 * Builds and shows a one-item list dialog, then returns it so the caller can dismiss it later.
 * Tapping the item closes the dialog before the listener is called.
 */
package com.galtelor.onlinecourse.course.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The share-platform chooser: WeChat, or cancel.
 */
public class SkipWxUtils {

    public interface OnSkipClickListener {
        void onWeixinAction();
    }

    public static AlertDialog showSkipWxDialog(Activity activity, String title, String cancelText, OnSkipClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(new String[]{"微信"}, (d, which) -> {
                    d.dismiss();
                    // The listener may be null; in that case a tap only closes the dialog.
                    if (listener != null) {
                        listener.onWeixinAction();
                    }
                })
                .setNegativeButton(cancelText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        return dialog;
    }
}
