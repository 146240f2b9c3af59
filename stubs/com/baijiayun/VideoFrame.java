// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a video frame; no pixel buffer here, only its size.
package com.baijiayun;

public class VideoFrame {
    private final int rotatedWidth;
    private final int rotatedHeight;

    public VideoFrame(int rotatedWidth, int rotatedHeight) {
        this.rotatedWidth = rotatedWidth;
        this.rotatedHeight = rotatedHeight;
    }

    public int getRotatedWidth() {
        return rotatedWidth;
    }

    public int getRotatedHeight() {
        return rotatedHeight;
    }
}
