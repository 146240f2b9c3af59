// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// what a line chart offers its fill formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
