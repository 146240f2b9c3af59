// Stand-in for the RTC engine's client callbacks (org.jaltavia.webrtc.sdk.VloudClientObserver); each does
// nothing unless a subclass overrides it.
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public abstract class VloudClientObserver {
    public void onFailed(int code, String message, int methodId, String streamId) {
    }

    public void onClientStateChanged(int state, String message) {
    }

    public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {
    }

    public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
    }

    @Deprecated
    public void onUserList(String roomId, VloudUser[] users, int pageIndex, int pageCount, int totalCount) {
    }

    public void onUserList(String roomId, VloudClientImp.UsersPageInfo usersPageInfo) {
    }

    @Deprecated
    public void onUpdateStats(String roomId, String userId, String stats, boolean video, boolean videoH, boolean audio) {
    }

    public void onUpdateStats(String roomId, RoomState roomState) {
    }

    public void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo info) {
    }

    @Deprecated
    public void onMessage(String roomId, VloudUser user, String message) {
    }

    public void onMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {
    }

    public void onMessageList(String roomId, VloudClientImp.MessageListInfo messageListInfo) {
    }

    public void onCustomMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {
    }

    public void onChangeMaster(String roomId, String userId) {
    }

    public void onParticipantJoin(String roomId, VloudUser user) {
    }

    public void onParticipantLeft(String roomId, VloudUser user) {
    }

    public void onEvicted(String roomId, VloudUser user) {
    }

    public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo info) {
    }

    public void onStreamPublished(VloudStream stream) {
    }

    public void onStreamUnpublished(VloudStream stream) {
    }

    public void onStreamDisconnect(VloudStream stream) {
    }

    public void onRoomClosed(String roomId) {
    }

    public void OnStreamError(String error) {
    }

    public void OnRoomError(String error) {
    }

    public void OnCreatePresence(VloudPresence presence, String result) {
    }

    public void OnCreatePresenceFaild(String result) {
    }

    public void OnUpdatePresenceFaild(String result) {
    }

    public void OnReleasePresence(VloudPresence presence, String result) {
    }

    public void OnUpdatePresence(VloudPresence presence, String result) {
    }

    public void OnRequestPresence(VloudPresence presence, String result) {
    }

    public void OnPubPresence(VloudPresence presence, String result) {
    }

    public void OnGetPresences(VloudPresence[] presences, String result) {
    }

    public void OnGetPresenceInfo(VloudPresence presence, String result) {
    }

    public void OnGetPresencePubs(VloudPresence presence, String result) {
    }

    public void onTokenWillExpire(String roomId, int seconds) {
    }

    public void onTokenExpire(String roomId) {
    }

    public void onReConnect() {
    }

    public void onReConnectFailed() {
    }

    public void onConnect() {
    }

    public void onConnectFailed(int code, String msg) {
    }

    public void onDisConnect() {
    }
}
