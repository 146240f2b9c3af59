// Stand-in for the RTC SDK's screen-share settings (org.jaltavia.sdk.model.input.BRTCScreenShareConfig).
package org.jaltavia.sdk.model.input;

import android.view.View;

public class BRTCScreenShareConfig {
    /** Shown over other apps while the screen is shared; null for none. */
    public View floatingView;
}
