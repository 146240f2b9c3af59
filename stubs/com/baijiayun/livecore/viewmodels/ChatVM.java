// Stand-in for the live SDK's chat (com.baijiayun.livecore.viewmodels.ChatVM): the room relays each message
// sent back to everyone in it, the sender included; no other user is in the stand-in room.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ChatVM {
    private final IUserModel me;
    private final PublishSubject<IMessageModel> received = PublishSubject.create();

    public ChatVM(IUserModel me) {
        this.me = me;
    }

    public void sendMessage(String content) {
        received.onNext(new LPMessageModel(me, content));
    }

    public Observable<IMessageModel> getObservableOfReceiveMessage() {
        return received;
    }
}
