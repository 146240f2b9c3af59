/*
 * Turns off the pager's own touch handling by returning false from both touch callbacks. Touch
 * never moves the pages, while a TabLayout bound to the pager still changes them through
 * setCurrentItem.
 */
package com.galtelor.onlinecourse.module_study.studytab.mystudy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager changed only by its tabs: swipes go to the page's own content.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a touch, so a drag across it does not
        // turn the page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every gesture with the page's child views, so a horizontal
        // list inside a page can still scroll.
        return false;
    }
}
