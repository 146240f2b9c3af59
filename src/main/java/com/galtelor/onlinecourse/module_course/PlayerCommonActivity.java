/*
 * Gives CommonBaseActivity screens the same player handling as the other player bases. The work
 * happens in PlayerScreens, so all the player screens rotate and go full screen alike. Until
 * initVideoBuilderMode runs, the rotation helper is null and the callbacks below skip it. Rotation
 * is enabled only in onPrepared, and a back press unwinds portrait and full screen before the
 * activity finishes.
 */
package com.galtelor.onlinecourse.module_course;

import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * PlayerBaseActivity for CommonBaseActivity screens (layout id, initData, initView): the same
 * player plumbing, e.g. the teacher page with its intro video.
 */
public abstract class PlayerCommonActivity<T extends GSYBaseVideoPlayer> extends CommonBaseActivity implements VideoAllCallBack {

    protected boolean isPlay;
    protected boolean isPause;
    /**
     * Created by initVideoBuilderMode and null before it, so the callbacks below check it each
     * time.
     */
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was pressed. */
    public abstract void clickForFullScreen();

    /** Whether the screen may turn by itself once a video plays. */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Call this once the subclass's player view and option builder are ready; both getters are
     * read here and nowhere else in this class.
     */
    public void initVideoBuilderMode() {
        orientationUtils = PlayerScreens.initVideo(this, getGSYVideoPlayer(), getGSYVideoOptionBuilder(), this,
                this::showFull);
    }

    /** Turns to landscape and shows the player over the whole screen. */
    public void showFull() {
        PlayerScreens.showFull(this, getGSYVideoPlayer(), orientationUtils);
        clickForFullScreen();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // getDetailOrientationRotateAuto is consulted at every prepare, so a subclass can change
        // its answer between videos.
        if (orientationUtils != null) {
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // A closed full-screen player consumes the back press; only otherwise does
        // CommonBaseActivity handle it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
