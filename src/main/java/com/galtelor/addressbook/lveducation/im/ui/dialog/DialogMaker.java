package com.galtelor.addressbook.lveducation.im.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared progress dialog, shown and dismissed from any thread.
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, true);
    }

    public static synchronized ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        if (progressDialog != null && progressDialog.getContext() != context) {
            dismissProgressDialog();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        final ProgressDialog dialog = progressDialog;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dialog.show();
        } else {
            new Handler(Looper.getMainLooper()).post(dialog::show);
        }
        return dialog;
    }

    public static synchronized void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }
}
