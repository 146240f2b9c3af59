/*
 * Wires a GSY video player into a fragment. The subclass supplies the player and its option
 * builder, and initVideoBuilderMode builds the player with this fragment as its callback and
 * routes the full-screen button to showFull. The callbacks then switch automatic rotation on once
 * playback is prepared and return to portrait when the player leaves full screen.
 * initVideoBuilderMode must run while the fragment is attached, since it calls requireActivity,
 * and before playback, since the callbacks and showFull rely on the orientationUtils it creates.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Base of a fragment that holds a video player, as module_course.PlayerBaseActivity does for
 * screens: the subclass names its player and the player's options; initVideoBuilderMode applies
 * them and ties the full-screen button to clickForFullScreen; the subclass releases the player in
 * onDestroy.
 */
public abstract class NativePlayerBaseFragment<T extends GSYBaseVideoPlayer> extends Fragment implements VideoAllCallBack {

    protected boolean isPlay;
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was pressed. */
    public abstract void clickForFullScreen();

    /** Whether the screen may turn by itself once a video plays. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        orientationUtils = new OrientationUtils(requireActivity(), getGSYVideoPlayer());
        // Rotation stays off until onPrepared, so the screen does not turn before a video plays.
        orientationUtils.setEnable(false);
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> showFull());
        }
    }

    /** Turns to landscape and shows the player over the whole screen. */
    public void showFull() {
        if (orientationUtils != null && orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        // Full screen is entered even when orientationUtils is null; only the turn to landscape
        // depends on it.
        getGSYVideoPlayer().startWindowFullscreen(requireActivity(), true, true);
        clickForFullScreen();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        // isPlay becomes true when playback is prepared, and nothing in this class sets it back.
        isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }
}
