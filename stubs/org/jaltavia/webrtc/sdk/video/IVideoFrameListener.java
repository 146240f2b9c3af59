// Stand-in for the RTC engine's local frame hook (org.jaltavia.webrtc.sdk.video.IVideoFrameListener).
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

public interface IVideoFrameListener {
    void onCapturerStarted(boolean success);

    /** The frame to send on: the one given, or a processed one. */
    VideoFrame onProcessVideoFrame(VideoFrame frame);

    void onCapturerStopped();
}
