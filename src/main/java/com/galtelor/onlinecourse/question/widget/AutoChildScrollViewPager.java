/*
 * ViewPager that shares drags with a scrolling parent and sets its own height from the page at the
 * index last given to resetHeight. Callers register page views by position with
 * setObjectForPosition, then call resetHeight when the shown page changes. onMeasure measures that
 * registered view with unlimited height and forces the result as the pager's exact height.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoChildScrollViewPager extends ViewPager {
    private final static String TAG = "xujun";
    private float x1, y1;
    private int current;
    private int height = 0;

    /**
     * Keyed by page position; a second view for the same position replaces the first.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();

    public AutoChildScrollViewPager(Context context) {
        super(context);
    }

    public AutoChildScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                // Claims the gesture from the parent at touch-down; the move branch may hand it
                // back.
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
                // Offsets are truncated before comparing, so 3.9 against 3.2 is a tie and counts
                // as horizontal. A mostly vertical drag, such as dx 10 and dy 25, lets the parent
                // take the gesture.
                if ((int) yOff > (int) xOff) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // A rightward drag on the first page or a leftward drag on the last page
                    // cannot change the page, so the parent gets it. getAdapter() must be non-null
                    // by the time the finger moves.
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
        // With no view registered for current, the height from the previous measure is reused;
        // that height starts at 0.
        if (mChildrenViews.get(current) != null) {
            View child = mChildrenViews.get(current);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * The size check assumes positions are registered from 0 without gaps. The cached height comes
     * from the last measure, and setLayoutParams requests a new layout in which onMeasure measures
     * the new current page. The layout params must be ConstraintLayout ones, or the cast throws.
     */
    public void resetHeight(int current) {
        this.current = current;
        if (mChildrenViews.size() > current) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            } else {
                layoutParams =
                        new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
            }
            this.setLayoutParams(layoutParams);
        }
    }
}
