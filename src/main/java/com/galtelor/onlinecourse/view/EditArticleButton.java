package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "write a post" button of the forum page.
 */
public class EditArticleButton extends Button {

    public EditArticleButton(Context context) {
        super(context);
    }

    public EditArticleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditArticleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
