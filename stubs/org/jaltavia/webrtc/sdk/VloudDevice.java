// Stand-in for the RTC engine's device description (org.jaltavia.webrtc.sdk.VloudDevice) handed to the client.
package org.jaltavia.webrtc.sdk;

import android.content.Context;

public class VloudDevice {
    private final Context context;

    public VloudDevice(Context context) {
        this.context = context;
    }
}
