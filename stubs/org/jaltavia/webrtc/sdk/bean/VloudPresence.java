// Stand-in for the RTC engine's presence handle (org.jaltavia.webrtc.sdk.bean.VloudPresence).
package org.jaltavia.webrtc.sdk.bean;

public class VloudPresence {
    private final long nativePresence;

    public VloudPresence(long nativePresence) {
        this.nativePresence = nativePresence;
    }

    public long getNativePresence() {
        return nativePresence;
    }
}
