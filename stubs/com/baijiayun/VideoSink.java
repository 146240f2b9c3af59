// Stand-in for the live SDK's WebRTC fork (com.baijiayun): receiver of video frames.
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
