// Stand-in for the NetEase player kit's per-video options (com.netease.neliveplayer.playerkit.sdk.model.VideoOptions).
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {
    public boolean hardwareDecode;
    public boolean isPlayLongTimeBackground = true;
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
}
