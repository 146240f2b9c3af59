/*
 * Bottom dialog that asks the user to confirm following or unfollowing a teacher's service. The
 * constructor stores the status string and then fills in the views. The status picks the title and
 * button text. The confirm button notifies an optional listener and closes the dialog, and the
 * dismiss button only closes it.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

/**
 * 私教老师主页，专属服务  关注按钮弹窗  的弹窗
 */
public class TeacherServiceAttentionDialog extends BaseBottomDialog {

    private TextView tvDialogTitle;
    private TextView tvAttention;
    private TextView tvDismiss;
    private final String mAttentionStatus;

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onAttentionClick();
    }

    public TeacherServiceAttentionDialog(Context context, String attentionStatus) {
        super(context);
        mAttentionStatus = attentionStatus;

        // initData writes to the views that getContentView binds, so those fields must already be
        // set when the constructor reaches this call.
        initData();
    }

    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tearch_service_attention, null);
        tvDialogTitle = inflate.findViewById(R.id.tv_dialog_title);
        tvAttention = inflate.findViewById(R.id.tv_attention);
        tvDismiss = inflate.findViewById(R.id.tv_dismiss);
        return inflate;
    }

    private void initData() {
//        attentionStatus    0未关注 1已关注

        switch (mAttentionStatus) {
            case "0": {
                tvDialogTitle.setText("确定关注吗？");
                tvAttention.setText("关注");
                break;
            }
            case "1": {
                tvDialogTitle.setText("确定取消关注吗？");
                tvAttention.setText("取消关注");
                break;
            }
        }


        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the tap still closes the dialog.
                if (onClickListener != null) {
                    onClickListener.onAttentionClick();
                }

                dismiss();
            }
        });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
