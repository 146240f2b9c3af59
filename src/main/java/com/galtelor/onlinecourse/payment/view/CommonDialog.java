/*
 * Shows a centered confirm/cancel dialog whose message and button labels are supplied at run time.
 * initView must be called before showDialog, because it sets the content view and listeners. Both
 * return this so calls can chain, e.g. new CommonDialog(ctx).initView(...).showDialog().
 */
package com.galtelor.onlinecourse.payment.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

public class CommonDialog extends Dialog {

    private Context context;

    public CommonDialog(Context context) {
        super(context, R.style.theme_dialog);
        this.context = context;
    }

    /**
     * Both listeners are called without a null check, so each must be non-null. Each button
     * dismisses the dialog first and then passes its View to the matching listener.
     */
    public CommonDialog initView(String content, String cancelName, String commitName, View.OnClickListener commitClick, View.OnClickListener cancelClick){
        View commonDialogView = LayoutInflater.from(context).inflate(R.layout.team_invite_dialog_3, null);
        setContentView(commonDialogView);

        //设置弹出框位置
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvContent = commonDialogView.findViewById(R.id.dialog_info);
        tvContent.setText(content);

        //初始化 确定按钮 点击事件
        TextView tvCommit = commonDialogView.findViewById(R.id.tv_commit);
        tvCommit.setText(commitName);
        tvCommit.setOnClickListener(v -> {
            dismiss();
            commitClick.onClick(v);
        });

        //初始化 取消按钮 点击事件
        TextView tvCancel = commonDialogView.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelName);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            cancelClick.onClick(v);
        });

        //设置弹出框大小
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = context.getResources().getDimensionPixelOffset(R.dimen.dis_297);
        getWindow().setAttributes(attributes);

        return this;
    }

    public CommonDialog showDialog() {
        show();
        return this;
    }
}
