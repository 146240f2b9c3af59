/*
 * Formats pie-slice labels for an MPAndroidChart PieChart. With percent values enabled it uses
 * PercentFormatter's getFormattedValue; otherwise it prints the raw value with digit grouping and
 * no decimals.
 */
package com.galtelor.onlinecourse.activity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;

public class myPercentFormatter extends PercentFormatter {

    public DecimalFormat mFormat;
    private PieChart pieChart;

    /**
     * Only this constructor sets pieChart; with the no-argument one, labels always use the plain
     * number format.
     */
    public myPercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    public myPercentFormatter() {
        // A grouped integer pattern: 1234.6 formats as "1,235", rounded by DecimalFormat's default
        // half-even mode.
        this.mFormat = new DecimalFormat("###,###,##0");
    }


    /**
     * Label drawn on a pie slice: a percent value when the chart uses percent values,
     * otherwise the plain number.
     *
     * @param value The value to be formatted
     * @return The formatted label ready for being drawn
     */
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        } else {
            return mFormat.format(value);
        }
    }
}
