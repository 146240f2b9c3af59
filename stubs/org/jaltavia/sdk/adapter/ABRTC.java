// Stand-in for the RTC SDK's adapter base (org.jaltavia.sdk.adapter.ABRTC), the vendor's class the in-tree
// VloudRTC extends: it holds the room params, the SDK worker thread and the main-thread handler, and
// declares the calls each engine adapter implements.
package org.jaltavia.sdk.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ABRTC {
    protected final String rtcType;
    protected final Context context;
    protected final String proxyInfoReqUri;
    /** Seconds between status reports. */
    protected final int reportInterval;
    protected final Object statisticsLock = new Object();
    protected String localUserId;
    protected String localStreamId;
    /** The SDK thread: engine calls are posted here. Null after destroy(). */
    protected HandlerThread handlerThread;
    protected Handler handler;
    protected Handler mainHandler;

    protected ABRTC(BRTCInternalParams params, String rtcType) {
        this.rtcType = rtcType;
        this.context = params.context;
        this.proxyInfoReqUri = params.proxyInfoReqUri;
        this.reportInterval = params.reportInterval;
        this.localUserId = params.userId;
        handlerThread = new HandlerThread(rtcType + "-sdk");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Ends the SDK thread once the work already posted to it has run. */
    public void destroy() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        handlerThread = null;
        handler = null;
    }

    /** Whether the app may record audio. */
    protected boolean hasAudioPurview() {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may use the camera. */
    protected boolean hasVideoPurview() {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** The custom info sent when joining: the app's comments, as JSON. */
    protected String getJoinCustomConfig(String comments) {
        JSONObject info = new JSONObject();
        try {
            if (comments != null) {
                info.put("comments", comments);
            }
        } catch (JSONException e) {
            return "{}";
        }
        return info.toString();
    }

    @Override
    public String toString() {
        return rtcType;
    }

    public abstract void setListener(BRTCListener listener);

    public abstract void joinRoom(BRTCDef.BRTCParams params);

    public abstract void leaveRoom();

    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality audioQuality);

    public abstract void stopLocalAudio();

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract void setVideoEncoderParam(BRTCSendVideoConfig config);

    public abstract void setAudioEncoderConfiguration(BRTCSendAudioConfig config);

    public abstract void startLocalPreview(boolean front, BRTCVideoView canvasView);

    public abstract void stopLocalPreview();

    public abstract void setLocalViewMirror(BRTCVideoMirrorMode mirrorMode);

    public abstract void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirror);

    public abstract void startRemoteView(String userId, int streamType, BRTCVideoView canvasView);

    public abstract void setLocalRenderMode(BRTCDef.BRTCVideoFillMode renderMode);

    public abstract void setRemoteRenderMode(String userId, BRTCDef.BRTCVideoFillMode renderMode);

    public abstract void setLocalViewRotation(int rotation);

    public abstract void setRemoteViewRotation(String userId, int rotation);

    public abstract void updateRemoteView(String userId, BRTCVideoView canvasView, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void stopRemoteView(String userId, int streamType);

    public abstract int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig smallVideoConfig);

    public abstract int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType streamType);

    public abstract void setVideoEncoderMirror(boolean mirror);

    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);

    public abstract void setVideoMuteImage(Bitmap bitmap, int fps);

    public abstract void renewToken(String userSig);

    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param);

    public abstract void switchCamera();

    public abstract boolean isCameraZoomSupported();

    public abstract void setZoom(int distance);

    public abstract boolean isCameraTorchSupported();

    public abstract boolean enableTorch(boolean enable);

    public abstract void snapShotVideo(String userId, BRTCListener.BRTCSnapShotListener listener);

    public abstract void setAudioRoute(BRTCDef.BRTCAudioRoute route);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    public abstract void enableAudioVolumeEvaluation(int interval);

    public abstract int getAudioCaptureVolume();

    public abstract void setAudioCaptureVolume(int volume);

    public abstract int getAudioPlayoutVolume();

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    public abstract void setLogPath(String path);

    public abstract void startScreenCapture(BRTCSendVideoConfig encConfig, BRTCScreenShareConfig shareConfig);

    public abstract void stopScreenCapture();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    public abstract void setExtraParameters(String parameters);

    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);

    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    public abstract void setWatermark(Bitmap bitmap, int streamType, float xRatio, float yRatio, float watermarkRatio);
}
