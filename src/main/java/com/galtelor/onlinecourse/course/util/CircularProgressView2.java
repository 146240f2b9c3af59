/*
 * Same ring as its parent, with no drawing or behaviour of its own; both constructors only pass
 * their arguments on.
 */
package com.galtelor.onlinecourse.course.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The right-answer rate of a submitted answer card as a ring (percent, 0..100).
 */
public class CircularProgressView2 extends CircularProgressView {

    public CircularProgressView2(Context context) {
        super(context);
    }

    public CircularProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
