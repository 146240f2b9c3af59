// Stand-in for the live SDK's publisher (com.baijiayun.livecore.wrapper.LPRecorder): keeps whether the user
// publishes and with what; no camera or microphone is opened.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;

public class LPRecorder {
    private LPCameraView preview;
    private boolean publishing;
    private boolean audioAttached;
    private boolean videoAttached;

    public void setPreview(LPCameraView preview) {
        this.preview = preview;
    }

    public void publish() {
        publishing = true;
    }

    public void stopPublishing() {
        publishing = false;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void attachAudio() {
        audioAttached = true;
    }

    public void detachAudio() {
        audioAttached = false;
    }

    public void attachVideo() {
        videoAttached = true;
    }

    public void detachVideo() {
        videoAttached = false;
    }

    public boolean isAudioAttached() {
        return audioAttached;
    }

    public boolean isVideoAttached() {
        return videoAttached;
    }
}
