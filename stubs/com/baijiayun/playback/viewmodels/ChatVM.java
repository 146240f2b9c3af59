// Stand-in for the replay SDK's chat record (com.baijiayun.playback.viewmodels.ChatVM): the class's chat up
// to the replay position; the stand-in replay has none, so nothing is reported.
package com.baijiayun.playback.viewmodels;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ChatVM {
    private final PublishSubject<List<IMessageModel>> notifyDataChange = PublishSubject.create();

    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifyDataChange;
    }
}
