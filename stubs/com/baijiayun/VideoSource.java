// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a video source wrapping a native handle.
// No engine here: it keeps the settings it is given and drops frames.
package com.baijiayun;

import android.graphics.Bitmap;

public class VideoSource {
    private final long nativeSource;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
    };
    private VideoProcessor videoProcessor;
    private int orientationMode;
    private Bitmap muteImage;
    private int muteImageFps;
    private int outputWidth;
    private int outputHeight;
    private int outputFps;

    public VideoSource(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void setOrientationMode(int mode) {
        orientationMode = mode;
    }

    public void setVideoProcessor(VideoProcessor processor) {
        videoProcessor = processor;
    }

    /** A non-null image is sent instead of camera frames; null goes back to live frames. */
    public void setVideoMuteImage(Bitmap bitmap, int fps) {
        muteImage = bitmap;
        muteImageFps = fps;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
        outputWidth = width;
        outputHeight = height;
        outputFps = fps;
    }

    /**
     * Only drops the processor and mute image, unlike WebRTC's VideoSource, whose dispose also
     * frees the native source.
     */
    public void dispose() {
        videoProcessor = null;
        muteImage = null;
    }
}
