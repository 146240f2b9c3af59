/*
 * Shows a centered dialog with an optional title, a message, and confirm and cancel buttons. The
 * constructor decides the title's visibility and the message size, and may relabel the confirm
 * button; show and dismiss forward to the wrapped Dialog. Only confirm reports to the
 * OnDialogClickCallback, while cancel, back and touches outside just close the dialog.
 */
package com.galtelor.onlinecourse.module_partner.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.StringUtils;

public class SimpleCenterDialog {

    private Dialog dialog;

    private Context context;

    public SimpleCenterDialog(Context context, String title, String msg) {
        // Passes an empty tip so the confirm button keeps its text from the layout.
        this(context, title, msg, "");
    }

    public SimpleCenterDialog(Context context, String title, String msg, String tip) {

        this.context = context;

        this.dialog = new Dialog(context, R.style.theme_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_center, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.id_tv_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.id_tv_cancel);

        // With a title the message shrinks to 14sp below it; without one the title is removed from
        // the layout and the message grows to 16sp.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        // An empty message or tip leaves the layout's own text in place.
        if (!StringUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        if (!StringUtils.isEmpty(tip)) {
            tvConfirm.setText(tip);
        }

        dialog.setContentView(view);
        // Back presses and outside touches close the dialog without calling the callback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The callback runs before the dialog closes; with none set, confirm just closes it.
        tvConfirm.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onConfirmClick();
            }
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private OnDialogClickCallback clickCallback;

    public void setClickCallback(OnDialogClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface OnDialogClickCallback {

        void onConfirmClick();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
