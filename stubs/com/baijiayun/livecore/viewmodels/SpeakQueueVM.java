// Stand-in for the live SDK's speaking queue (com.baijiayun.livecore.viewmodels.SpeakQueueVM): who publishes
// a stream, and the user's raised hand. Nobody presents in the stand-in room, so the list of active users
// stays empty (and is not reported) and a raised hand gets no answer.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SpeakQueueVM {
    private final List<IMediaModel> activeUsers = new ArrayList<>();
    private final PublishSubject<List<IMediaModel>> activeUsersSubject = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> speakResponse = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();
    private boolean applying;

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsersSubject;
    }

    /** Reports the streams being published, when there are any. */
    public void requestActiveUsers() {
        if (!activeUsers.isEmpty()) {
            activeUsersSubject.onNext(new ArrayList<>(activeUsers));
        }
    }

    public void requestSpeakApply() {
        applying = true;
    }

    /**
     * The listener is dropped and never called, so no countdown or timeout arrives, unlike the
     * SDK, which reports both through it.
     */
    public void requestSpeakApply(OnSpeakApplyCountDownListener listener) {
        applying = true;
    }

    public void cancelSpeakApply() {
        applying = false;
    }

    public boolean isApplying() {
        return applying;
    }

    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        return speakResponse;
    }

    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return mediaControl;
    }
}
