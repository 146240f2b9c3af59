/*
 * Adds nothing to ViewPager; both constructors only pass through, and the two-argument one lets
 * the pager be declared in XML layouts.
 */
package com.galtelor.onlinecourse.home.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The message centre's page holder: one page per notice type.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
