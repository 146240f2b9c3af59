package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A bottom popup holding the given layout under an optional title line (for example the comment
 * input box). The layout's views are found through getContentView().
 */
public class BaseSelectPopupWindow extends PopupWindow {

    private final TextView titleView;

    public BaseSelectPopupWindow(Context context, int layoutRes) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextColor(Color.parseColor("#333333"));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(content);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows or hides the title line above the content. */
    public void setShowTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
