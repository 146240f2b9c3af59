// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// lines drawn through their points between the left axis' minimum and maximum, with the value
// labels the data sets' formatters give.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Unlike MPAndroidChart, this view handles no touch, zoom or highlight, and draws no legend,
 * description, grid or axis lines; the settings for those are only stored.
 */
public class LineChart extends View implements LineDataProvider {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private boolean touchEnabled = true;
    private float extraLeftOffset;
    private float extraRightOffset;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Draws at once: the stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = extraLeftOffset * density, right = getWidth() - extraRightOffset * density;
        float top = textPaint.getTextSize() * 2, bottom = getHeight() - textPaint.getTextSize() * 2;
        // Axis bounds are used as stored, unlike MPAndroidChart, which computes unset ones from
        // the data; with both left at 0, the range below falls back to 1.
        float min = axisLeft.getAxisMinimum(), max = axisLeft.getAxisMaximum();
        float maxX = 1f;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
            }
        }
        float range = max > min ? max - min : 1f;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (right - left) * entries.get(i).getX() / maxX;
                float y = bottom - (bottom - top) * (entries.get(i).getY() - min) / range;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                float x = left + (right - left) * e.getX() / maxX;
                float y = bottom - (bottom - top) * (e.getY() - min) / range;
                canvas.drawCircle(x, y, set.getCircleRadius() * density, linePaint);
                // Values are drawn only when a formatter is set, always at the fixed 10sp text
                // size and ignoring valueTextSize; MPAndroidChart draws them with a default
                // formatter.
                if (set instanceof LineDataSet && ((LineDataSet) set).getValueFormatter() != null) {
                    canvas.drawText(((LineDataSet) set).getValueFormatter().getFormattedValue(e.getY()),
                            x, y - textPaint.getTextSize() / 2, textPaint);
                }
            }
        }
        if (xAxis.getValueFormatter() != null) {
            for (int i = 0; i <= (int) maxX; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i),
                        left + (right - left) * i / maxX, getHeight() - textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
