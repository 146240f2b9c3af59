// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// the part of a chart component the app uses (on/off).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
