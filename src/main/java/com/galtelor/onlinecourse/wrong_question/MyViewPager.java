/*
 * A ViewPager that auto-advances with a self-reposting Runnable. It pauses while a finger is down
 * and restarts after release, cancel, or reattachment to a window. onTouchEvent also detects taps
 * by comparing the release point with the press point against the system touch slop. scrollable
 * gates both swiping and the automatic turn.
 */
package com.galtelor.onlinecourse.wrong_question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * The looping pager of LooperPager: turns to the next page every delay while it is shown and not
 * touched, reports a tap (a touch that did not move) with the pager position, and can be kept
 * from swiping.
 */
public class MyViewPager extends ViewPager {

    public interface OnViewPagerClickListener {
        void onViewPagerClick(int position);
    }

    /**
     * This is the time in milliseconds between turns; a new value applies from the next post, not
     * to one already queued.
     */
    private long delayTime = 3000;
    private boolean scrollable = true;
    private OnViewPagerClickListener clickListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // The turn is skipped while there is no adapter or swiping is off, but the runnable
            // still reposts itself, so turning resumes as soon as scrollable is set again.
            if (getAdapter() != null && scrollable) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, delayTime);
        }
    };

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setViewPagerClickListener(OnViewPagerClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Pressing stops auto-turning so the page does not move under the finger.
                removeCallbacks(turnPage);
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must stay under the slop. With a slop of 16 px, a release 10 px right
                // and 20 px down of the press is not a tap.
                if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                        && clickListener != null) {
                    clickListener.onViewPagerClick(getCurrentItem());
                }
                // Up and cancel both restart the timer; without the cancel case, an interrupted
                // gesture would leave the pager stopped.
                postDelayed(turnPage, delayTime);
                break;
            case MotionEvent.ACTION_CANCEL:
                postDelayed(turnPage, delayTime);
                break;
        }
        // When locked, the events are still consumed so taps keep working, but ViewPager never
        // sees them and cannot drag.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from queuing two runnables, which would turn
        // pages twice as often.
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so a detached pager does not keep reposting itself.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
