/*
 * ViewPager whose height is the full unconstrained height of the current page's Fragment view. It
 * keeps horizontal drags that can change the page and gives the gesture to a scrolling parent for
 * vertical drags, rightward drags on the first page and leftward drags on the last.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class ChildScrollViewPager extends ViewPager {
    private final static String TAG = "xujun";
    private float x1, y1;

    public ChildScrollViewPager(Context context) {
        super(context);
    }

    public ChildScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                // Holds the gesture from touch-down until the move branch decides.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int curPosition = getCurrentItem();
                int allCounts = getAdapter().getCount();
                Log.i(TAG, "curPosition:=" + curPosition);
                float x2 = ev.getX();
                float y2 = ev.getY();
                float xOff = Math.abs(x2 - x1);
                float yOff = Math.abs(y2 - y1);
                // Offsets are compared after truncation to int, so ties count as horizontal and
                // the pager keeps the gesture.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentItem = getCurrentItem();
        if (getAdapter() != null) {
            // The adapter must return a Fragment for the current position, and a Fragment whose
            // view is not created yet gives height 0. The view is measured with unspecified height
            // so it reports its full content height, which becomes the pager's exact height.
            Fragment item = (Fragment) getAdapter().instantiateItem(this, currentItem);
            View view = item.getView();
            int measuredHeight = 0;
            if (view != null) {
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        }
        // Without an adapter, the incoming height spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
