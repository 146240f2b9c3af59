/*
 * Decides on each touch who owns a sideways swipe by comparing the finger's travel with the stored
 * page count and current page. Both must be kept current through setSize and setPosition, or the
 * edges are judged wrong.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged horizontal list inside a swiping parent (a pager): it keeps sideways swipes while it
 * has another page that way, and lets the parent have them at its first and last page.
 * setSize and setPosition tell it the page count and the page shown.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private int pageSize;
    private int position;
    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claiming the gesture at once stops the parent from taking it before a direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                boolean towardsPrevious = dx > 0;
                // Example: with pageSize 3 and position 2, a leftward swipe (dx < 0) finds no next
                // page, so the parent gets it; with pageSize 0 neither direction has a page.
                boolean hasPage = towardsPrevious ? position > 0 : position < pageSize - 1;
                // This is decided again on every move, so a gesture that turns vertical hands
                // control back to the parent.
                getParent().requestDisallowInterceptTouchEvent(horizontal && hasPage);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
