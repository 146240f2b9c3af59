// Stand-in for the Baijiayun player's state callback (com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener).
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

public interface OnPlayerStatusChangeListener {
    void onStatusChange(PlayerStatus status);
}
