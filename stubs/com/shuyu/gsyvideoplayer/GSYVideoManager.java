// Stand-in for GSYVideoPlayer's media manager (com.shuyu.gsyvideoplayer.GSYVideoManager): keeps the
// player that holds the media and answers for it; there is no decoder behind it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        listener = player;
    }

    /**
     * start, pause and seekTo only call back the player holding the media here; in the library
     * they drive the shared media player.
     */
    public void start() {
        if (listener != null) listener.onMediaStart();
    }

    public void pause() {
        if (listener != null) listener.onMediaPause();
    }

    public void seekTo(long position) {
        if (listener != null) listener.onMediaSeek(position);
    }

    /** Stops every player that holds media. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.listener;
        INSTANCE.listener = null;
        if (player != null) player.onCompletion();
    }

    /** Closes the full-screen player of this screen, if one is shown; answers whether it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullPlayer(activityOf(context));
        if (player != null) player.clearFullscreenLayout();
        return player != null;
    }

    /** Answers whether this screen shows a full-screen player. */
    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    private static GSYBaseVideoPlayer fullPlayer(Activity activity) {
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (GSYBaseVideoPlayer) child;
            }
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
