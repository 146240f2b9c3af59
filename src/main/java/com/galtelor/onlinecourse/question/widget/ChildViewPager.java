/*
 * ViewPager that lets a scrolling parent take a gesture only when the pager cannot use it: drags
 * more vertical than horizontal, rightward drags on the first page and leftward drags on the last.
 * It claims every gesture at touch-down and keeps the rest.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {
    private final static String TAG = "xujun";
    private float x1, y1;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int curPosition = getCurrentItem();
                // Assumes an adapter is set by the time the finger moves.
                int allCounts = getAdapter().getCount();
                Log.i(TAG, "curPosition:=" + curPosition);
                float x2 = ev.getX();
                float y2 = ev.getY();
                float xOff = Math.abs(x2 - x1);
                float yOff = Math.abs(y2 - y1);
                // Offsets are truncated to int before comparing, so dx 4.8 and dy 4.2 both become
                // 4 and the drag is treated as horizontal.
                if ((int) yOff > (int) xOff) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (curPosition == 0 && x2 >= x1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (curPosition == (allCounts - 1) && x2 <= x1) {
                        //表示已滑至最后一页了
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
