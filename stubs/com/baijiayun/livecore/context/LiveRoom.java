// Stand-in for the live SDK's room (com.baijiayun.livecore.context.LiveRoom): the room entered, its user and
// view models. No live-class engine here: the user is alone in the room, nobody presents, the chat relays
// what the user sends, and the announcement is empty.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    private final long roomId;
    private final String joinCode;
    private final LPUserModel currentUser;
    private final LPConstants.LPUserType userType;
    private final ToolBoxVM toolBoxVM;
    private final ZXYBVM zxybVM = new ZXYBVM();
    private final ChatVM chatVM;
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final OnlineUserVM onlineUserVM;
    private final LPPlayer player = new LPPlayer();
    private final LPRecorder recorder = new LPRecorder();
    private final PublishSubject<IAnnouncementModel> announcement = PublishSubject.create();
    private boolean quit;

    public LiveRoom() {
        this(0, null, new LPUserModel("", "", ""), LPConstants.LPUserType.Student);
    }

    public LiveRoom(long roomId, String joinCode, LPUserModel currentUser, LPConstants.LPUserType userType) {
        this.roomId = roomId;
        this.joinCode = joinCode;
        this.currentUser = currentUser;
        this.userType = userType;
        this.toolBoxVM = new ToolBoxVM(currentUser);
        this.chatVM = new ChatVM(currentUser);
        this.onlineUserVM = new OnlineUserVM(currentUser);
    }

    /** The room number of a signed entry; 0 for an entry by join code. */
    public long getRoomId() {
        return roomId;
    }

    /** The join code of an entry by code; null for a signed entry. */
    public String getJoinCode() {
        return joinCode;
    }

    public LPUserModel getCurrentUser() {
        return currentUser;
    }

    public LPConstants.LPUserType getUserType() {
        return userType;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    /** The writing board. */
    public ZXYBVM getZXYBVM() {
        return zxybVM;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public OnlineUserVM getOnlineUserVM() {
        return onlineUserVM;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public void requestAnnouncement() {
        announcement.onNext(new IAnnouncementModel() {
            @Override
            public String getContent() {
                return "";
            }

            @Override
            public String getLink() {
                return "";
            }
        });
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcement;
    }

    public void quitRoom() {
        quit = true;
        recorder.stopPublishing();
    }

    public boolean isQuit() {
        return quit;
    }
}
