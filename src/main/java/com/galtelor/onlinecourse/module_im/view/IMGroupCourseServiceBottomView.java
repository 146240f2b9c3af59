/*
 * Function bar for a course service group with two items. The service bean decides at construction
 * whether the comment item shows, and after that it can only be hidden.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.result.GroupCourseServiceResultBean;

/**
 * 课程服务群的功能栏：2 评价服务（服务要求显示评价时），3 课件资料。
 */
public class IMGroupCourseServiceBottomView extends IMBottomBarView {
    private final TextView commentView;

    public IMGroupCourseServiceBottomView(Context context, GroupCourseServiceResultBean bean) {
        super(context);
        commentView = addItem(2, "评价服务");
        addItem(3, "课件资料");
        // Shown only when the bean exists and its evaluate display flag equals 1. A null bean or
        // any other flag value hides it.
        commentView.setVisibility(bean != null && bean.getEvaluateDisplayFlag() == 1 ? View.VISIBLE : View.GONE);
    }

    /** 已评价，隐藏评价按钮 */
    public void onDismissCommentBtn() {
        commentView.setVisibility(View.GONE);
    }
}
