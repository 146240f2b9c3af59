// Stand-in for the NetEase player kit's buffering modes (com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy).
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    LOW_LATENCY, ANTI_JITTER
}
