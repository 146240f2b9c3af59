/*
 * Callback surface a player drives on its screen: file name, loading and audio indicators,
 * buffering and seek events, and end-of-stream and error events whose boolean results report
 * whether the screen dealt with them.
 */
package com.galtelor.onlinecourse.onlinelive.inter;

/**
 * What a live or replay player screen shows for the player's events.
 */
public interface PlayerContract {

    interface PlayerUi {
        void setFileName(String name);

        void showLoading(boolean show);

        void showAudioAnimate(boolean show);

        void onBufferingUpdate();

        void onSeekComplete();

        /** @return whether the screen handled the end of the stream */
        boolean onCompletion();

        /** @return whether the screen handled the error */
        boolean onError(String what);
    }
}
