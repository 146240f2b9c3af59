// Stand-in for the live SDK's stream player (com.baijiayun.livecore.wrapper.LPPlayer): keeps which streams
// it was asked to play; nothing is received or decoded.
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import java.util.LinkedHashSet;
import java.util.Set;

public class LPPlayer {
    private final Set<String> audio = new LinkedHashSet<>();
    private final Set<String> video = new LinkedHashSet<>();

    public void playAudio(String mediaId) {
        audio.add(mediaId);
    }

    /**
     * videoView is ignored and nothing shows in it, unlike the SDK, which renders there.
     */
    public void playVideo(String mediaId, LPVideoView videoView) {
        video.add(mediaId);
    }

    public void playAVClose(String mediaId) {
        audio.remove(mediaId);
        video.remove(mediaId);
    }

    public boolean isPlaying(String mediaId) {
        return audio.contains(mediaId) || video.contains(mediaId);
    }
}
