// Stand-in for the live SDK's WebRTC fork (com.baijiayun): screen capturer over a MediaProjection.
// No capture engine here: it keeps its state and delivers no frames.
package com.baijiayun;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private boolean screenStreamEnabled = true;
    private boolean capturing;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    /** false pauses sending the screen, true resumes it. */
    public void enableScreenStream(boolean enable) {
        screenStreamEnabled = enable;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
    }

    /**
     * Unlike WebRTC's capturer, no MediaProjection is obtained from the permission data, so
     * mediaProjectionCallback is never called.
     */
    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public void dispose() {
        capturing = false;
    }
}
