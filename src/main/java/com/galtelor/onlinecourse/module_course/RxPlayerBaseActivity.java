package com.galtelor.onlinecourse.module_course;

import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * PlayerBaseActivity for data-binding screens: the same player plumbing over RxBaseActivity.
 */
public abstract class RxPlayerBaseActivity<T extends GSYBaseVideoPlayer, V extends ViewDataBinding> extends RxBaseActivity<V>
        implements VideoAllCallBack {

    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was pressed. */
    public abstract void clickForFullScreen();

    /** Whether the screen may turn by itself once a video plays. */
    public abstract boolean getDetailOrientationRotateAuto();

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
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
