// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// labels an axis with the text at each whole-number index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    @Override
    public String getFormattedValue(float value) {
        // Fractions round here (2.6 gives index 3); MPAndroidChart returns "" for a value that is
        // not whole.
        int index = Math.round(value);
        if (index < 0 || index >= values.length || values[index] == null) {
            return "";
        }
        return values[index];
    }
}
