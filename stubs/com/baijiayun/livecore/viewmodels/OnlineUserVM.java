// Stand-in for the live SDK's list of users in the room (com.baijiayun.livecore.viewmodels.OnlineUserVM):
// in the stand-in room that is the user alone.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class OnlineUserVM {
    private final List<IUserModel> users = new ArrayList<>();
    private final PublishSubject<List<IUserModel>> onlineUsers = PublishSubject.create();

    public OnlineUserVM(IUserModel me) {
        users.add(me);
    }

    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUsers;
    }

    public void loadMoreUser() {
        onlineUsers.onNext(new ArrayList<>(users));
    }

    public int getUserCount() {
        return users.size();
    }
}
