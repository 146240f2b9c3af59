/*
 * Replaces the height limit the parent passes with a very large AT_MOST bound in onMeasure, so the
 * list measures every row and reports their total height; the width passes through unchanged.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * An expandable list that is as tall as all its rows, so it can sit as the child row of another
 * expandable list (the plan days under a plan status) without scrolling on its own.
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec has for size,
        // because the top two bits hold the mode; Integer.MAX_VALUE itself would spill into them.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
