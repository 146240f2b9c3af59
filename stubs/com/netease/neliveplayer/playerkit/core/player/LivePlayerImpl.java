// Stand-in for the NetEase player kit's player (com.netease.neliveplayer.playerkit.core.player.LivePlayerImpl):
// keeps the state and position the app reads back and tells its observers, in the order a player
// does, when it prepares, plays, pauses, seeks and stops. No stream is opened or decoded, so the
// duration stays 0 and the position moves only by seeks.
package com.netease.neliveplayer.playerkit.core.player;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.IRenderView;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerImpl implements VodPlayer {
    private final List<LivePlayerObserver> observers = new ArrayList<>();
    private final VideoOptions options;
    private String url;
    private STATE state = STATE.IDLE;
    private long position;
    private float speed = 1;
    private boolean pausedByStop;

    public LivePlayerImpl(Context context, String url, VideoOptions options) {
        this.url = url;
        this.options = options == null ? new VideoOptions() : options;
    }

    public String getUrl() {
        return url;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void start() {
        // Preparing, prepared and playing all reach observers before start() returns, and
        // onPrepared always carries duration 0. A real streaming player prepares in the background
        // and reports later. An observer that calls back into this player from those callbacks
        // therefore runs inside this start() call.
        if (state == STATE.IDLE || state == STATE.STOPPED || state == STATE.ERROR) {
            setState(STATE.PREPARING);
            for (LivePlayerObserver o : new ArrayList<>(observers)) o.onPreparing();
            position = 0;
            setState(STATE.PREPARED);
            MediaInfo info = new MediaInfo(0);
            for (LivePlayerObserver o : new ArrayList<>(observers)) o.onPrepared(info);
        }
        if (state != STATE.PLAYING) setState(STATE.PLAYING);
    }

    @Override
    public void pause() {
        if (state == STATE.PLAYING) setState(STATE.PAUSED);
    }

    @Override
    public void stop() {
        if (state != STATE.IDLE && state != STATE.STOPPED) setState(STATE.STOPPED);
    }

    @Override
    public boolean isPlaying() {
        return state == STATE.PLAYING;
    }

    @Override
    public STATE getCurrentState() {
        return state;
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(0, position);
        for (LivePlayerObserver o : new ArrayList<>(observers)) {
            if (o instanceof VodPlayerObserver) ((VodPlayerObserver) o).onSeekCompleted();
        }
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void switchContentPath(String path) {
        switchContentUrl(path);
    }

    @Override
    public void switchContentUrl(String url) {
        this.url = url;
        boolean play = state == STATE.PLAYING;
        state = STATE.IDLE;
        if (play) start();
    }

    /**
     * The body is empty, so no view is ever attached; the NetEase kit attaches the view and draws
     * the video on it in the given scale mode.
     */
    @Override
    public void setupRenderView(IRenderView renderView, VideoScaleMode mode) {
    }

    @Override
    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    @Override
    public void registerPlayerObserver(VodPlayerObserver observer, boolean register) {
        registerPlayerObserver((LivePlayerObserver) observer, register);
    }

    /** Back from the background: plays again if it was playing when the screen stopped. */
    @Override
    public void onActivityResume(boolean resumePlay) {
        if (pausedByStop && state == STATE.PAUSED) start();
        pausedByStop = false;
    }

    /** The screen stopped: a player that may not play in the background pauses. */
    @Override
    public void onActivityStop(boolean stopPlay) {
        if (!options.isPlayLongTimeBackground && state == STATE.PLAYING) {
            pausedByStop = true;
            setState(STATE.PAUSED);
        }
    }

    private void setState(STATE newState) {
        state = newState;
        StateInfo info = new StateInfo(newState, 0);
        for (LivePlayerObserver o : new ArrayList<>(observers)) o.onStateChanged(info);
    }
}
