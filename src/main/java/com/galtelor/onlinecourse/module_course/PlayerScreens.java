/*
 * Static set-up and full-screen steps used by all three player bases, so their players are
 * configured and enlarged the same way. The private constructor keeps the class from being
 * instantiated.
 */
package com.galtelor.onlinecourse.module_course;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The player set-up both player screen bases share.
 */
final class PlayerScreens {
    private PlayerScreens() {
    }

    /**
     * Applies the screen's options to its player with the screen as the player's callback; the
     * screen does not turn until a video is prepared. Returns the screen's orientation helper.
     */
    static OrientationUtils initVideo(Activity activity, GSYBaseVideoPlayer player, GSYVideoOptionBuilder options,
                                      VideoAllCallBack callBack, Runnable onFullscreenClick) {
        OrientationUtils orientationUtils = new OrientationUtils(activity, player);
        // Rotation starts disabled; the screen's onPrepared turns it on later.
        orientationUtils.setEnable(false);
        // setVideoAllCallBack replaces any callback already on the builder, so the screen always
        // receives the player's events.
        options.setVideoAllCallBack(callBack).build(player);
        // A player layout without a full-screen button is left without a handler, and no error is
        // raised.
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> onFullscreenClick.run());
        }
        return orientationUtils;
    }

    static void showFull(Activity activity, GSYBaseVideoPlayer player, OrientationUtils orientationUtils) {
        // resolveByClick toggles the orientation, so it is skipped while getIsLand() reports 1;
        // otherwise a second call would turn the screen back.
        if (orientationUtils != null && orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        // This runs even when orientationUtils is null. The two flags are passed unchanged to the
        // player.
        player.startWindowFullscreen(activity, true, true);
    }
}
