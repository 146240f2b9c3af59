/*
 * Relays audio capture (record) and playback (track) callbacks from the audio device module to two
 * listeners that can be set or replaced at any time, so one instance can be handed to the module
 * up front and the real handlers attached later. Each override reads its listener field and
 * forwards the same arguments only when that field is non-null; otherwise the event is dropped.
 */
package org.jaltavia.webrtc.sdk.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

public class AudioErrorProxies implements JavaAudioDeviceModule.AudioRecordErrorCallback, JavaAudioDeviceModule.AudioTrackErrorCallback {
    private JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback = null;
    private JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback = null;

    /**
     * Passing null turns forwarding of the three record events off again.
     */
    public void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback) {
        this.recordErrorCallback = recordErrorCallback;
    }

    public void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback) {
        this.trackErrorCallback = trackErrorCallback;
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordInitError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordStartError(audioRecordStartErrorCode, s);
        }
    }

    @Override
    public void onWebRtcAudioRecordError(String s) {
        if (recordErrorCallback != null) {
            recordErrorCallback.onWebRtcAudioRecordError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackInitError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackStartError(audioTrackStartErrorCode, s);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String s) {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackRun() {
        if (trackErrorCallback != null) {
            trackErrorCallback.onWebRtcAudioTrackRun();
        }
    }
}
