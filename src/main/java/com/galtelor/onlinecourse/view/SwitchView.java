/*
 * Draws a two-state switch and reports changes made through setOpened. It has no touch handling of
 * its own, so a screen wires clicks to setOpened. The state lives in opened, which both onDraw and
 * the listener calls read. Every change asks for a redraw before the listener is told.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. The screen flips it with
 * setOpened; a change the user sees (the view is on screen) is reported to the state listener,
 * while setting the initial state before the screen shows is not.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Setting the current value again returns here, so neither a redraw nor a listener call
        // happens.
        if (this.opened == opened) {
            return;
        }
        this.opened = opened;
        invalidate();
        // Before the view is attached, the new state is only stored and drawn later, and no
        // listener call is made for it.
        if (listener != null && isAttachedToWindow()) {
            if (opened) {
                listener.toggleToOn(this);
            } else {
                listener.toggleToOff(this);
            }
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 48 x 28 dp unless the parent fixes or limits the size; at density 3 that is
        // 144 x 84 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track's ends are semicircles and the knob sits r from the
        // left edge (off) or the right edge (on); with h = 84 the knob radius is 42 - 8.4 = 33.6,
        // leaving an 8.4 px ring of track.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(opened ? Color.parseColor("#338DFC") : Color.parseColor("#D8D8D8"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = opened ? w - r : r;
        canvas.drawCircle(cx, r, r - h * 0.1f, paint);
    }
}
