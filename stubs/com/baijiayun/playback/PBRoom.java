// Stand-in for the replay SDK's room (com.baijiayun.playback.PBRoom): a replay of one class session that
// drives the bound player. Entering "launches" on the next main-loop turns (two steps, then success) and
// sets the player up with the session; a room without a token fails as the SDK's does.
package com.baijiayun.playback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.viewmodels.ChatVM;
import com.baijiayun.playback.viewmodels.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PBRoom {
    private final long roomId;
    private final long sessionId;
    private final String token;
    private final ChatVM chatVM = new ChatVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    /**
     * Nothing is ever pushed here, so announcement subscribers never receive a value, unlike the
     * SDK, which reports the class's announcements.
     */
    private final PublishSubject<IAnnouncementModel> announcement = PublishSubject.create();
    private IBJYVideoPlayer player;
    private boolean quit;

    public PBRoom(long roomId, long sessionId, String token) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.token = token;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
    }

    public void enterRoom(LPLaunchListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(token)) {
                if (listener != null) listener.onLaunchError(new LPError(-1, "token is empty"));
                return;
            }
            if (listener != null) listener.onLaunchSteps(1, 2);
            if (player != null) player.setupOnlineVideoWithId(roomId, token);
            if (listener != null) {
                listener.onLaunchSteps(2, 2);
                listener.onLaunchSuccess(this);
            }
        });
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcement;
    }

    public void quitRoom() {
        quit = true;
        if (player != null) player.stop();
    }

    public boolean isQuit() {
        return quit;
    }
}
