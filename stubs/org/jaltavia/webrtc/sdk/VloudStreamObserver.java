// Stand-in for the RTC engine's stream callbacks (org.jaltavia.webrtc.sdk.VloudStreamObserver); each does
// nothing unless a subclass overrides it.
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

public abstract class VloudStreamObserver {
    public void onVideoTrackAdded(VloudStream stream) {
    }

    public void onVideoTrackRemoved(VloudStream stream) {
    }

    public void onAudioTrackAdded(VloudStream stream) {
    }

    public void onAudioTrackRemoved(VloudStream stream) {
    }

    public void onStreamAVStateChange(VloudStream stream, boolean isAudioEnabled, boolean isVideoEnabled) {
    }

    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state) {
    }

    public void onStreamReport(VloudStream stream, VloudStatsReport report) {
    }

    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
    }

    public void onAnalyzeData(VloudStream stream, String data) {
    }

    public void onStartAnalyze(VloudStream stream, String code) {
    }

    public void onStopAnalyze(VloudStream stream, String code) {
    }

    public void onAnalyzeError(VloudStream stream, String error) {
    }

    public void onStreamBridgeStateChange(VloudStream stream, boolean isConnect) {
    }

    public void onStreamFailed(VloudStream stream, int code, String msg) {
    }

    public void onRecvSEIMsg(VloudStream stream, byte[] data) {
    }
}
