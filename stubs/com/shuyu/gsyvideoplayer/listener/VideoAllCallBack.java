// Stand-in for GSYVideoPlayer's player callback (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack):
// what the player tells its host; objects[0] is the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * Empty defaults here; the library's interface leaves every method abstract, with empty ones
     * in GSYSampleCallBack.
     */
    default void onStartPrepared(String url, Object... objects) {}
    default void onPrepared(String url, Object... objects) {}
    default void onClickStartIcon(String url, Object... objects) {}
    default void onClickStop(String url, Object... objects) {}
    default void onClickStopFullscreen(String url, Object... objects) {}
    default void onClickResume(String url, Object... objects) {}
    default void onClickResumeFullscreen(String url, Object... objects) {}
    default void onAutoComplete(String url, Object... objects) {}
    default void onEnterFullscreen(String url, Object... objects) {}
    default void onQuitFullscreen(String url, Object... objects) {}
    default void onPlayError(String url, Object... objects) {}
    default void onTouchScreenSeekPosition(String url, Object... objects) {}
    default void onTouchScreenSeekLight(String url, Object... objects) {}
    default void onTouchScreenSeekVolume(String url, Object... objects) {}
}
