// Stand-in for the Baijiayun video player (com.baijiayun.videoplayer.IBJYVideoPlayer); times in seconds.
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

public interface IBJYVideoPlayer {
    void bindPlayerView(BJYPlayerView playerView);

    void setupOnlineVideoWithId(long videoId, String token);

    void play();

    void pause();

    void stop();

    void release();

    void seek(int position);

    boolean isPlaying();

    PlayerStatus getPlayerStatus();

    int getDuration();

    int getCurrentPosition();

    void setPlayRate(float rate);

    float getPlayRate();

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayerErrorListener(OnPlayerErrorListener listener);
}
