/*
 * Starts a drag only when the finger comes down within 32 dp of the panel's top. The down is
 * caught by onInterceptTouchEvent when it lands on a child, or by onTouchEvent when it lands on
 * the panel. Each move then becomes a new height in the layout params. dragging and lastY carry
 * the gesture between events.
 */
package com.galtelor.onlinecourse.question.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of the question screen whose top edge the user drags up or down to
 * give the panel more or less of the screen (kept between a sixth and the whole of its parent).
 */
public class MoveLayout extends LinearLayout {

    private static final int DRAG_EDGE_DP = 32;
    private float lastY;
    private boolean dragging;

    public MoveLayout(Context context) {
        super(context);
        // Only this constructor sets vertical; when inflated, the orientation comes from the
        // layout's attributes.
        setOrientation(VERTICAL);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean onDragEdge(MotionEvent ev) {
        return ev.getY() <= DRAG_EDGE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onDragEdge(ev)) {
            lastY = ev.getRawY();
            dragging = true;
            // Intercepting the down sends the rest of the gesture to onTouchEvent, so the child
            // under the edge never sees it.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onDragEdge(ev)) {
                    return super.onTouchEvent(ev);
                }
                lastY = ev.getRawY();
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Raw screen Y is used because the panel's own top moves as its height
                    // changes. A finger moving up makes the difference positive and the panel
                    // taller.
                    resizeBy(lastY - ev.getRawY());
                    lastY = ev.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void resizeBy(float dy) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        View parent = (View) getParent();
        if (lp == null || parent == null) {
            return;
        }
        int max = parent.getHeight();
        int min = max / 6;
        // The height is clamped between a sixth of the parent and all of it: a 1200 parent keeps
        // it within 200..1200, so a 500 panel dragged up 30 px becomes 530.
        lp.height = (int) Math.max(min, Math.min(max, getHeight() + dy));
        setLayoutParams(lp);
    }
}
