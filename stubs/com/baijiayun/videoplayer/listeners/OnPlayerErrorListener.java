// Stand-in for the Baijiayun player's error callback (com.baijiayun.videoplayer.listeners.OnPlayerErrorListener).
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.error.PlayerError;

public interface OnPlayerErrorListener {
    void onError(PlayerError error);
}
