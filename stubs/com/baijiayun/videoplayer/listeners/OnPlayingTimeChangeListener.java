// Stand-in for the Baijiayun player's time callback (com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener):
// position and duration in seconds.
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
