/*
 * Shows a full-screen dialog that tells the user how many questions are still undone out of the
 * total, using the counts given to the three-argument constructor. onCreate calls listener.onShow
 * before building the content, then fills the message and stretches the window over the whole
 * screen. Tapping the root view or pressing back calls listener.onDismiss and closes the dialog.
 * setListener must be called before the dialog is shown, because onCreate, the click handler and
 * onKeyDown all call the listener directly.
 */
package com.galtelor.onlinecourse.question.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

/**
 * 全屏提示剩余题目数的dialog
 */

public class RestDialog extends Dialog {
    private Context context;
    private RelativeLayout all_view;
    private TextView msg_textview;

    /**
     * Total question count; it stays 0 when the one-argument constructor is used, so the message
     * then reads zero of zero.
     */
    private int allSize;
    /**
     * Number already done; the remaining count is derived as allSize minus nowNum.
     */
    private int nowNum;
    //监听器对象
    private DialogListener listener;

    public RestDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RestDialog(Context context, int allSize, int nowNum) {
        super(context);
        this.context = context;
        this.allSize = allSize;
        this.nowNum = nowNum;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener.onShow();
        setContentView(R.layout.dialog_test_fullscreen);
        all_view = (RelativeLayout) findViewById(R.id.all_view); //点击消失
        msg_textview = (TextView) findViewById(R.id.msg_textview);
        // Example: allSize 20 and nowNum 5 give "共20道题，还剩15道未做".
        String message = "共" + allSize + "道题，还剩" + (allSize - nowNum) + "道未做";
        msg_textview.setText(message);
        all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss();
                dismiss();
            }
        });
        this.setCanceledOnTouchOutside(true);
        // The window background is replaced with the color resource, and the window layout is set
        // to match parent in both dimensions so the dialog covers the full screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_80000000)));
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // 宽高
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onDismiss();
            dismiss();
            // After dismissing, the method returns false, so it reports the back key as not
            // consumed and does not pass it to the superclass.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 自定义监听器
     */
    public interface DialogListener {
        /**
         * 回调函数用于Dialog展示消失时执行一些UI操作
         */
        void onDismiss();

        /**
         * Called from onCreate, so it runs when the dialog content is first built rather than on
         * each show.
         */
        void onShow();
    }
}
