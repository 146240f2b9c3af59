// Stand-in for the RTC engine's room info (org.jaltavia.webrtc.sdk.bean.VloudRoomInfo) given on join.
package org.jaltavia.webrtc.sdk.bean;

public class VloudRoomInfo {
    private final String callId;

    public VloudRoomInfo(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }

    @Override
    public String toString() {
        return "VloudRoomInfo{callId=" + callId + "}";
    }
}
