// Stand-in for the WildfireChat client SDK's friend listener (cn.wildfirechat.remote.OnFriendUpdateListener).
package cn.wildfirechat.remote;

import java.util.List;

public interface OnFriendUpdateListener {
    void onFriendListUpdate(List<String> updateFriendList);

    void onFriendRequestUpdate(List<String> newRequests);
}
