// Stand-in for the Baijiayun player factory (com.baijiayun.videoplayer.VideoPlayerFactory): builds a player
// that keeps the state the app reads back and tells its listeners. No video is fetched or decoded: a video
// set up by id counts as playing at once, its duration is 0 and its position moves only by seeks.
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        private Context context;
        private boolean looping;
        private boolean backgroundAudio;
        private boolean breakPointPlay;
        private List<VideoDefinition> definitions = new ArrayList<>();
        private Lifecycle lifecycle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSupportLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean backgroundAudio) {
            this.backgroundAudio = backgroundAudio;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean breakPointPlay) {
            this.breakPointPlay = breakPointPlay;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> definitions) {
            this.definitions = definitions;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            // Every setting gathered above is ignored and the same player comes back whatever was
            // set, unlike the SDK's builder, whose player applies them.
            return new Player();
        }
    }

    static class Player implements IBJYVideoPlayer {
        private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
        private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
        /**
         * Kept but never called, so no error is ever reported here, while the SDK's player tells
         * these listeners of playback failures.
         */
        private final List<OnPlayerErrorListener> errorListeners = new ArrayList<>();
        private BJYPlayerView playerView;
        private PlayerStatus status = PlayerStatus.STATE_IDLE;
        private long videoId;
        private int position;
        private float rate = 1;

        @Override
        public void bindPlayerView(BJYPlayerView playerView) {
            this.playerView = playerView;
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            this.videoId = videoId;
            position = 0;
            setStatus(PlayerStatus.STATE_PREPARED);
            play();
        }

        @Override
        public void play() {
            if (status == PlayerStatus.STATE_IDLE) return;
            setStatus(PlayerStatus.STATE_STARTED);
            tellTime();
        }

        @Override
        public void pause() {
            if (status == PlayerStatus.STATE_STARTED) setStatus(PlayerStatus.STATE_PAUSED);
        }

        @Override
        public void stop() {
            if (status != PlayerStatus.STATE_IDLE) setStatus(PlayerStatus.STATE_STOPPED);
        }

        @Override
        public void release() {
            stop();
            playerView = null;
            timeListeners.clear();
            statusListeners.clear();
            errorListeners.clear();
        }

        @Override
        public void seek(int position) {
            this.position = Math.max(0, position);
            tellTime();
        }

        @Override
        public boolean isPlaying() {
            return status == PlayerStatus.STATE_STARTED;
        }

        @Override
        public PlayerStatus getPlayerStatus() {
            return status;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            return position;
        }

        @Override
        public void setPlayRate(float rate) {
            this.rate = rate;
        }

        @Override
        public float getPlayRate() {
            return rate;
        }

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            timeListeners.add(listener);
        }

        @Override
        public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
            statusListeners.add(listener);
        }

        @Override
        public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
            errorListeners.add(listener);
        }

        private void setStatus(PlayerStatus newStatus) {
            status = newStatus;
            for (OnPlayerStatusChangeListener l : new ArrayList<>(statusListeners)) l.onStatusChange(newStatus);
        }

        private void tellTime() {
            for (OnPlayingTimeChangeListener l : new ArrayList<>(timeListeners)) l.onPlayingTimeChange(position, getDuration());
        }
    }
}
