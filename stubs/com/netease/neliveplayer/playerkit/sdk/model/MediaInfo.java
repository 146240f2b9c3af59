// Stand-in for the NetEase player kit's media info (com.netease.neliveplayer.playerkit.sdk.model.MediaInfo):
// the duration in milliseconds, 0 when unknown.
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
    private final long duration;

    public MediaInfo(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
