/*
 * Dialog showing a customer-service QR code, with a close button and a save button that writes the
 * bundled QR image to storage. initView inflates the layout, wires both buttons and installs it as
 * the dialog's content.
 */
package com.galtelor.onlinecourse.module_me.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.util.ToastHelper;

/**
 * 我的 - 客服弹框
 */
public class CustomerServiceDialog extends Dialog {

    private Context context;
    public CustomerServiceDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customer_service, null);

        // 关闭按钮
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // 保存客服二维码
        view.findViewById(R.id.cv_save).setOnClickListener(v -> {
            // From API 30 (R) on, the image goes through saveImageQ with an empty name; older
            // versions use saveBitmap with the fixed name "image_001". The bitmap is decoded again
            // on every tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_customer_service_2code);
                CaptureViewTools.saveImageQ(context, bitmap, "");
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_customer_service_2code);
                CaptureViewTools.saveBitmap(bitmap, "image_001");
            }
            // The success toast and dismiss run after either branch without checking the save
            // result.
            ToastHelper.showToastCenterLong(context, "保存成功！");
            dismiss();
        });

        setContentView(view);
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
