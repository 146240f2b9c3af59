/*
 * Function bar for chats with the user's own planner. It adds three items and keeps the comment
 * item returned by addItem. That item starts hidden until setShowCommentView turns it on.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 与自己的规划师聊天时的功能栏：1 学习计划，2 评价（有待评价时显示），3 学习资料。
 */
public class IMBottomView extends IMBottomBarView {
    private final TextView commentView;

    public IMBottomView(Context context) {
        super(context);
        addItem(1, "学习计划");
        commentView = addItem(2, "评价老师");
        addItem(3, "学习资料");
        commentView.setVisibility(View.GONE);
    }

    public void setShowCommentView(boolean show) {
        commentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
