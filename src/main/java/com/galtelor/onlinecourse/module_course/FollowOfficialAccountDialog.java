/*
 * Wraps an Android Dialog that offers confirm and cancel buttons; each button dismisses the dialog
 * first and then calls the optional callback. The view is built once in the constructor, so show
 * and dismiss can be called repeatedly, and the callback can be set before or after showing.
 */
package com.galtelor.onlinecourse.module_course;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

public class FollowOfficialAccountDialog {
    private Dialog dialog;
    private Context context;
    private OnClickCallback onClickCallback;

    public FollowOfficialAccountDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_follow_official_account);
        // Back press and outside taps are both disabled, so the dialog closes only through its two
        // buttons or a dismiss() call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvConfirm = (TextView) dialog.findViewById(R.id.id_tv_confirm);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.id_tv_cancel);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onClickCallback != null)
                onClickCallback.onConfirmClick();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onClickCallback != null)
                onClickCallback.onCancelClick();
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onConfirmClick();

        void onCancelClick();
    }
}
