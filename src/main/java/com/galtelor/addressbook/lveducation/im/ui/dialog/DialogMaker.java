/*
 * Keeps at most one progress dialog app-wide in a static field, created and shown only on the main
 * thread. generation counts dismissals, so a show requested from a background thread is dropped if
 * a dismiss happened before the main thread ran it.
 */
package com.galtelor.addressbook.lveducation.im.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared progress dialog, shown (on the main thread) and dismissed from any thread.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    private static volatile int generation;

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, true);
    }

    public static synchronized ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        // A missing or finishing activity gets no dialog and a null result.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // a dialog is made and shown on the main thread only
            final int asked = generation;
            // The call returns null at once; the dialog appears later, when the posted re-call
            // runs on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // not when it was dismissed in between
                if (asked == generation) {
                    showProgressDialog(context, message, cancelable);
                }
            });
            return null;
        }
        // A dialog built for another context is dismissed first, which also bumps generation, and
        // a new one is made for this context.
        if (progressDialog != null && progressDialog.getContext() != context) {
            dismissProgressDialog();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    public static synchronized void dismissProgressDialog() {
        // Incremented even when nothing is showing, so pending posted shows are cancelled either
        // way.
        generation++;
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }
}
