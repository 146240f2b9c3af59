// Stand-in for the NetEase NIM legacy UIKit DialogMaker (not served by any registry):
// one shared progress dialog, shown (on the main thread) and dismissed from any thread.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DialogMaker {

    private static EasyProgressDialog progressDialog;

    private static volatile int generation;

    public static EasyProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, true);
    }

    public static synchronized EasyProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        // Off the main thread this stub returns null and shows the dialog later, so the caller
        // gets no dialog to hold. The UIKit's DialogMaker builds, shows and returns the dialog on
        // the calling thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // a dialog is made and shown on the main thread only
            final int asked = generation;
            new Handler(Looper.getMainLooper()).post(() -> {
                // not when it was dismissed in between
                if (asked == generation) {
                    showProgressDialog(context, message, cancelable);
                }
            });
            return null;
        }
        if (progressDialog != null && progressDialog.getContext() != context) {
            dismissProgressDialog();
        }
        if (progressDialog == null) {
            progressDialog = new EasyProgressDialog(context, message);
        } else {
            progressDialog.setMessage(message);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    public static synchronized void dismissProgressDialog() {
        generation++;
        if (progressDialog == null) {
            return;
        }
        // Dialog.dismiss() hands itself to the dialog's own thread when called from another one
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException | IllegalStateException e) {
            // its window is gone already (the screen it was shown on has closed): only forget it
        }
        progressDialog = null;
    }

    public static synchronized boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
