/*
 * Draws a full circle, then two arcs clockwise from the top, each sized by one stored share, then
 * writes the right share as a rounded percent. Each setter clamps its value and asks for a redraw.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The report's ring: from the top, the right answers' share in blue, then the wrong answers'
 * share in red, the rest grey; the right rate written in the middle. Both shares are percent.
 */
public class QuestionCircularProgressViewTypeTwo extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float emProgress;

    public QuestionCircularProgressViewTypeTwo(Context context) {
        this(context, null);
    }

    public QuestionCircularProgressViewTypeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.BUTT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#FF333333"));
    }

    /** The right answers' share, 0..100. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** The wrong answers' share, 0..100. */
    public void setEmProgress(float emProgress) {
        this.emProgress = Math.max(0, Math.min(100, emProgress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Everything scales with the smaller side: a 240 px square gets a 20 px stroke.
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the thick line stays inside the view: 240 px
        // gives an oval from 10 to 230.
        float left = (getWidth() - size) / 2f + stroke / 2;
        float top = (getHeight() - size) / 2f + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);

        ringPaint.setColor(Color.parseColor("#FFEEEEEE"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        float rightSweep = 360 * progress / 100f;
        ringPaint.setColor(Color.parseColor("#FF2D8FF0"));
        canvas.drawArc(oval, -90, rightSweep, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FFFF5A5A"));
        // The wrong share starts where the right one ends and is cut to what is left of the
        // circle. Right 70 (252 degrees) with wrong 50 (180) draws only 108.
        canvas.drawArc(oval, -90 + rightSweep, Math.min(360 - rightSweep, 360 * emProgress / 100f), false, ringPaint);

        textPaint.setTextSize(size / 5f);
        // ascent is negative, so this puts the middle of the text on the view's centre line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // 66.6 shows as 67%.
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, y, textPaint);
    }
}
