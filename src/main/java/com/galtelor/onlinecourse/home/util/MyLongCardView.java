/*
 * Card view whose height always follows its measured width by a fixed ratio greater than one, so
 * it is taller than it is wide.
 */
package com.galtelor.onlinecourse.home.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MyLongCardView extends CardView {

    public MyLongCardView(Context context) {
        super(context);
    }

    public MyLongCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLongCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the size of the width spec times the constant, truncated: a width of 100 px
        // gives 137 px, and a width spec of size 0 gives a height of 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (1.3793103448275863 * MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY));
    }
}
