// Stand-in for the NetEase player kit's on-demand player callbacks (com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver).
package com.netease.neliveplayer.playerkit.sdk;

public interface VodPlayerObserver extends LivePlayerObserver {
    void onNetStateBad();

    void onSeekCompleted();

    void onCompletion();

    void onAudioVideoUnsync();

    void onDecryption(int value);

    void onCurrentPlayProgress(long position, long duration, float percent, long cachedPosition);
}
