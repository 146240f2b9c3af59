// Stand-in for the NetEase player kit's on-demand player (com.netease.neliveplayer.playerkit.sdk.VodPlayer).
package com.netease.neliveplayer.playerkit.sdk;

public interface VodPlayer extends LivePlayer {
    void pause();

    void seekTo(long position);

    long getDuration();

    long getCurrentPosition();

    void setPlaybackSpeed(float speed);

    void switchContentPath(String path);

    void registerPlayerObserver(VodPlayerObserver observer, boolean register);
}
