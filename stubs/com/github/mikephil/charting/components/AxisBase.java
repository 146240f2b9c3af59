// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// an axis: its range, its labels' formatter, and whether its line and grid are drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean gridDashed;
    private boolean customMinimum;
    private boolean customMaximum;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashed = lineLength > 0 && spaceLength > 0;
    }

    public boolean isGridDashedLineEnabled() {
        return gridDashed;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Takes the data's range for the ends the app did not fix. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            mAxisMinimum = dataMin;
        }
        if (!customMaximum) {
            mAxisMaximum = dataMax;
        }
    }
}
