// Stand-in for the NetEase IM SDK's friend service (com.netease.nimlib.sdk.friend.FriendService).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

public interface FriendService {
    InvocationFuture<Void> addFriend(AddFriendData data);
}
