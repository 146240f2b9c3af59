// Stand-in for the RTC engine's logo step (org.jaltavia.webrtc.sdk.video.VideoLogoProcessor) on a native
// video source. No engine here: it only keeps whether it runs.
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoProcessor;

public class VideoLogoProcessor implements VideoProcessor {
    private final long nativeVideoSource;
    private boolean running;

    public VideoLogoProcessor(long nativeVideoSource) {
        this.nativeVideoSource = nativeVideoSource;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
