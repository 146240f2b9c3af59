/*
 * Lays out a horizontal row of text buttons on a white, padded background. addItem creates each
 * button with fixed styling and a click handler that reports the number given for that button to
 * the one listener set through setOnItemClick.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 聊天输入框上方的一排功能按钮，点击时回调按钮的序号（从 1 开始）。
 */
public class IMBottomBarView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public IMBottomBarView(@NonNull Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
    }

    /** 加一个按钮 */
    protected TextView addItem(int position, String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        item.setBackgroundColor(Color.rgb(0xF2, 0xF3, 0xF5));
        item.setPadding(dp(12), dp(6), dp(12), dp(6));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(8);
        item.setOnClickListener(v -> {
            // The listener is read at click time, so it can be set before or after buttons are
            // added, and clicks before it is set are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        addView(item, params);
        return item;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result; for example, dp(6) at density 2.75 is
        // 16.5, cut to 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
