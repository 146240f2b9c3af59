// Stand-in for the NetEase player kit's live player (com.netease.neliveplayer.playerkit.sdk.LivePlayer).
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.IRenderView;

public interface LivePlayer {
    enum STATE {
        IDLE, PREPARING, PREPARED, PLAYING, PAUSED, STOPPED, ERROR
    }

    void start();

    void stop();

    boolean isPlaying();

    STATE getCurrentState();

    void setupRenderView(IRenderView renderView, VideoScaleMode mode);

    void registerPlayerObserver(LivePlayerObserver observer, boolean register);

    void switchContentUrl(String url);

    void onActivityResume(boolean resumePlay);

    void onActivityStop(boolean stopPlay);
}
