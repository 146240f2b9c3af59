// Stand-in for the live SDK's WebRTC fork (com.baijiayun.audio): playout settings shared by all clients.
package com.baijiayun.audio;

public class WebRtcAudioControl {
    private static int audioTrackUsageAttribute;

    public static void setAudioTrackUsageAttribute(int usage) {
        audioTrackUsageAttribute = usage;
    }
}
