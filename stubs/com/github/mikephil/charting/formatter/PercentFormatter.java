// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// a value as a percentage with one decimal, e.g. "37.5 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
