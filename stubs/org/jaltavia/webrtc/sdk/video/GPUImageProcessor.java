// Stand-in for the RTC engine's GPU filter step (org.jaltavia.webrtc.sdk.video.GPUImageProcessor). No GL here:
// it keeps the app's frame listener and tells it when it stops.
package org.jaltavia.webrtc.sdk.video;

import android.os.Handler;

import com.baijiayun.VideoProcessor;
import com.baijiayun.YuvConverter;

public class GPUImageProcessor implements VideoProcessor {
    private final Handler handler;
    private final YuvConverter yuvConverter = new YuvConverter();
    private IVideoFrameListener videoFrameListener;

    public GPUImageProcessor(Handler handler) {
        this.handler = handler;
    }

    public void setVideoFrameListener(IVideoFrameListener listener) {
        videoFrameListener = listener;
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    public void stop() {
        IVideoFrameListener listener = videoFrameListener;
        videoFrameListener = null;
        if (listener != null) {
            listener.onCapturerStopped();
        }
    }
}
