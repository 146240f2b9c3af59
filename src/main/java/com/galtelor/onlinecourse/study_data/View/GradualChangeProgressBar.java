/*
 * Keeps a clamped percentage and redraws whenever it or the colours change. onDraw fits a rounded
 * track into the padded content box, then draws a second rounded rect of the same height whose
 * width is that share of the track, filled with a horizontal gradient.
 */
package com.galtelor.onlinecourse.study_data.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal progress bar (progress in percent, 0 to 100) whose filled part is a
 * left-to-right gradient between two colours, over a light grey track.
 */
public class GradualChangeProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Default gradient, replaced whole by setGRADIENT_COLORS; the shader is rebuilt from it on
     * every draw.
     */
    private int[] gradientColors = {Color.parseColor("#5E93FF"), Color.parseColor("#9686F9")};
    private float progress;

    public GradualChangeProgressBar(Context context) {
        this(context, null);
    }

    public GradualChangeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradualChangeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    /** Start and end colours of the filled part, as "#RRGGBB". */
    public void setGRADIENT_COLORS(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, leaving
        // the old colours in place.
        gradientColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        invalidate();
    }

    /** Percent done; values outside 0..100 are clamped. */
    public void setProgress(float progress) {
        // e.g. 120 becomes 100 and -5 becomes 0; invalidate then schedules a redraw.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when padding uses up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height as corner radius makes both ends fully round.
        float radius = height / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // e.g. a 200 px track at 35 percent gives 70 px filled.
        float filled = width * progress / 100f;
        if (filled <= 0) {
            return;
        }
        rect.set(left, top, left + filled, top + height);
        // The gradient spans only the filled length, so the bar always runs from the start colour
        // to the end colour, however far it reaches.
        barPaint.setShader(new LinearGradient(left, 0, left + filled, 0, gradientColors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
