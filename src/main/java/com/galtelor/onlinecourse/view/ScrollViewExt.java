/*
 * On every scroll change, checks whether the first child's bottom meets the visible bottom or the
 * scroll is at the top. It records the result in two flags, read through isTopEnd and isBottomEnd,
 * and calls an optional listener. The GestureDetector callbacks consume nothing, and onFling only
 * logs the vertical direction. No GestureDetector is created in this class.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewExt extends ScrollView implements GestureDetector.OnGestureListener {

    /**
     * Both flags are cleared on each scroll change and at most one is set; they keep that state
     * until the next scroll change.
     */
    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null means scroll edges are only recorded in the flags.
     */
    private IScrollChangedListener mScrollChangedListener;

    public interface IScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }

    public void setScrollViewListener(IScrollChangedListener scrollChangedListener) {
        mScrollChangedListener = scrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first child is checked against the viewport; with no child the flags keep their
        // previous values.
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        // Pixels of content below the visible bottom; e.g. child bottom 2000, view height 800 and
        // scrollY 1200 give 0, so the bottom is reached.
        int i = view.getBottom() - (getHeight() + getScrollY());
        isScrolledToBottom = false;
        isScrolledToTop = false;
        // Bottom is tested first, so content exactly as tall as the view at scrollY 0 (bottom 800,
        // height 800) reports bottom, not top; the listener fires on each scroll change that lands
        // on an edge.
        if (i == 0) {
            isScrolledToBottom = true;
            if (mScrollChangedListener != null) {
                mScrollChangedListener.onScrolledToBottom();
            }
        } else if (getScrollY() == 0) {
            isScrolledToTop = true;
            if (mScrollChangedListener != null) {
                mScrollChangedListener.onScrolledToTop();
            }
        }

    }
    public boolean isTopEnd(){
        return isScrolledToTop;
    }

    public boolean isBottomEnd(){
        return isScrolledToBottom;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // These callbacks return false, so they consume no gesture.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 只记录上下滑动的方向
        float y1 = e1.getY();// 第一个触屏位置点Y坐标
        float y2 = e2.getY();// 第二个触屏位置点Y坐标

        // An upward fling means the finger's y fell by more than 1 px with nonzero vertical
        // velocity; both branches only log.
        if (y1 - y2 > 1 && Math.abs(velocityY) > 0) {
            Log.i("TestWxx", "上滑");
        } else if (y2 - y1 > 1 && Math.abs(velocityY) > 0) {
            Log.i("TestWxx", "下滑");
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public interface IScrollUpListener {
        void onScrollUp();
        void onScrollDown();
    }
}
