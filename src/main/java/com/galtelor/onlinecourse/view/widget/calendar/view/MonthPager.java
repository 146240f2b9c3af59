/*
 * A ViewPager for calendar pages that can force its own height and can be locked against swiping.
 * setViewHeight feeds onMeasure, and setScrollable gates both touch entry points. Page indices are
 * absolute, so selectOtherMonth and getCurrentPosition work on positions counted around
 * CURRENT_DAY_INDEX.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of calendar pages (months or weeks). Page CURRENT_DAY_INDEX is the month (week) of
 * today; pages before and after it are the ones before and after.
 */
public class MonthPager extends ViewPager {

    /**
     * Starting high leaves positions below it for earlier pages; position 998 is two pages before
     * today's page.
     */
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;
    private boolean scrollable = true;

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The height used when the layout leaves the pager's height to its content. */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /** Whether the user can swipe to other months. */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** Goes offset months (weeks) on: -1 back, 1 forward. */
    public void selectOtherMonth(int offset) {
        // Moves relative to the current page, so an offset of -1 from page 1000 shows page 999.
        setCurrentItem(getCurrentItem() + offset);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a non-exact parent spec is replaced, so a fixed or match-parent height from the
        // layout still wins. A viewHeight of 0 or less leaves measurement untouched.
        if (viewHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, returning false here and in onTouchEvent keeps ViewPager from starting a
        // drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
