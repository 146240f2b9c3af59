// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
