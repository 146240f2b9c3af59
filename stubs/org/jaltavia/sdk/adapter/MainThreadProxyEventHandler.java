// Stand-in for the RTC SDK's event proxy (org.jaltavia.sdk.adapter.MainThreadProxyEventHandler): every
// engine event is posted to the main thread and handed there to the app's BRTCListener (if any).
package org.jaltavia.sdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;

public class MainThreadProxyEventHandler {
    private final Handler mainHandler;
    private final BRTCListener listener;

    public MainThreadProxyEventHandler(Handler mainHandler, BRTCListener listener) {
        this.mainHandler = mainHandler;
        this.listener = listener;
    }

    private void post(Runnable call) {
        if (listener != null && mainHandler != null) {
            mainHandler.post(call);
        }
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        post(() -> listener.onError(errCode, errMsg, extraInfo));
    }

    public void onEnterRoom(long result) {
        post(() -> listener.onEnterRoom(result));
    }

    public void onExitRoom(int reason) {
        post(() -> listener.onExitRoom(reason));
    }

    public void onRemoteUserEnterRoom(String userId) {
        post(() -> listener.onRemoteUserEnterRoom(userId));
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
        post(() -> listener.onRemoteUserLeaveRoom(userId, reason));
    }

    public void onUserVideoAvailable(String userId, boolean available) {
        post(() -> listener.onUserVideoAvailable(userId, available));
    }

    public void onUserAudioAvailable(String userId, boolean available) {
        post(() -> listener.onUserAudioAvailable(userId, available));
    }

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        post(() -> listener.onFirstVideoFrame(userId, streamType, width, height));
    }

    public void onFirstAudioFrame(String userId) {
        post(() -> listener.onFirstAudioFrame(userId));
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
        post(() -> listener.onSendFirstLocalVideoFrame(streamType));
    }

    public void onSendFirstLocalAudioFrame() {
        post(() -> listener.onSendFirstLocalAudioFrame());
    }

    public void onConnectionLost() {
        post(() -> listener.onConnectionLost());
    }

    public void onTryToReconnect() {
        post(() -> listener.onTryToReconnect());
    }

    public void onConnectionRecovery() {
        post(() -> listener.onConnectionRecovery());
    }

    public void onStreamConnectionChange(String userId, BRTCDef.BRTCStreamState state) {
        post(() -> listener.onStreamConnectionChange(userId, state));
    }

    public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
        post(() -> listener.onRecvCustomCmdMsg(userId, cmdId, seq, message));
    }

    public void onRecvSEIMsg(String userId, byte[] data) {
        post(() -> listener.onRecvSEIMsg(userId, data));
    }

    public void onStatistics(BRTCStatistics statistics) {
        post(() -> listener.onStatistics(statistics));
    }

    public void onUserVoiceVolume(List<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) {
        post(() -> listener.onUserVoiceVolume(userVolumes, totalVolume));
    }

    public void onScreenCaptureStarted() {
        post(() -> listener.onScreenCaptureStarted());
    }

    public void onScreenCapturePaused() {
        post(() -> listener.onScreenCapturePaused());
    }

    public void onScreenCaptureResumed() {
        post(() -> listener.onScreenCaptureResumed());
    }
}
