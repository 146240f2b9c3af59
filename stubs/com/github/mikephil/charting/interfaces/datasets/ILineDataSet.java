// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// one line of a line chart, as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    IFillFormatter getFillFormatter();
}
