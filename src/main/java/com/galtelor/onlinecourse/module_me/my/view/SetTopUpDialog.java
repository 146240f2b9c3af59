/*
 * A bottom dialog offering one action, pin or unpin a course, plus a dismiss button. The action's
 * label comes from the status string, and tapping it notifies an optional listener and then closes
 * the dialog. initData needs tvSet and tvDismiss, which only getContentView assigns, so it must
 * run after getContentView.
 */
package com.galtelor.onlinecourse.module_me.my.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

public class SetTopUpDialog extends BaseBottomDialog {
    private TextView tvDismiss;
    private TextView tvSet;
    private OnClickListener onClickListener;
    private final String mStatus;

    public SetTopUpDialog(Context activity, String status) {
        super(activity);
        mStatus = status;

        initData();
    }

    private void initData() {
        // Status "0" shows the unpin label and "1" shows the pin label; any other value keeps the
        // layout's text, and a null status throws NullPointerException in the String switch.
        switch (mStatus) {
            case "0":
                tvSet.setText("取消课程置顶");
                break;
            case "1":
                tvSet.setText("置顶课程");
                break;
        }

        // The listener is optional; the dialog closes whether or not one is set.
        tvSet.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onItemClick();
            }
            dismiss();
        });
        tvDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    protected View getContentView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_top_up, null);
        tvSet = view.findViewById(R.id.tv_attention);
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        return view;
    }

    /**
     * The click handler reads this field at click time, so the listener may be set after
     * construction.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick();
    }
}
