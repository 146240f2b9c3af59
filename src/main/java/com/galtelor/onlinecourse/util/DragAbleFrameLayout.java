/*
 * A FrameLayout that follows the finger. Once a touch moves farther than the system touch slop
 * from where it went down, the frame takes the gesture and moves by the finger's raw screen
 * deltas, clamped inside its parent. onInterceptTouchEvent decides when to take a gesture away
 * from the children, and onTouchEvent does the moving. Both share the down point, the last point
 * and the dragging flag. A touch that never passes the slop counts as a click, and setLandscape
 * drops any drag offset when the orientation changes.
 */
package com.galtelor.onlinecourse.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame (the small video window) the user can drag inside its parent. Dragging can be turned
 * off (setMoveAble), and so can taking the touch away from its content (setInterceptTouchEvent).
 */
public class DragAbleFrameLayout extends FrameLayout {

    /**
     * With moveAble off, the frame neither intercepts nor drags.
     */
    private boolean moveAble = true;
    /**
     * With this off, only the taking of gestures from children stops, so a drag has to start on an
     * area that no child consumes.
     */
    private boolean interceptTouchEvent = true;
    /**
     * Raw screen position of ACTION_DOWN, used for the slop test; lastX/lastY hold the previous
     * event so that each move applies only its own delta.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    /**
     * How far in pixels a finger may move before it counts as a drag, taken from the device's
     * ViewConfiguration.
     */
    private final int touchSlop;
    private boolean landscape;

    public DragAbleFrameLayout(Context context) {
        this(context, null);
    }

    public DragAbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragAbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveAble(boolean moveAble) {
        this.moveAble = moveAble;
    }

    /**
     * Tells the frame the screen turned. A place it was dragged to in the other orientation is
     * dropped, so it sits where its new layout params put it.
     */
    public void setLandscape(boolean landscape) {
        // Only an actual change resets the position; repeated calls with the same value keep where
        // the frame was dragged.
        if (this.landscape != landscape) {
            setTranslationX(0);
            setTranslationY(0);
        }
        this.landscape = landscape;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!moveAble || !interceptTouchEvent) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because getX/getY on the event are relative to this
                // view, which itself moves during the drag.
                downX = lastX = ev.getRawX();
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the slop, returning true takes the rest of the gesture from the child.
                // Later events go to onTouchEvent, where lastX still holds the down point, so the
                // first move there covers the whole distance from down.
                if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches are handled as in a plain FrameLayout.
        if (!moveAble) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is from the previous event, not from the down point, so successive
                // moves add up without the frame drifting.
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The frame starts moving only after the finger leaves the slop square, so small
                // jitter during a tap moves nothing.
                if (!dragging && (Math.abs(lastX - downX) > touchSlop || Math.abs(lastY - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that never became a drag is a tap and fires the click listener.
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves the frame, kept inside its parent. */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        // When the parent is not a ViewGroup (for example null while detached), the position is
        // not clamped.
        if (parent instanceof ViewGroup) {
            // Keeps the frame fully inside its parent. With a parent 1080 wide and a frame 400
            // wide, x is limited to [0, 680], so dragging to 900 stops at 680. A frame larger than
            // its parent gets a negative upper bound, and max pins it to 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
