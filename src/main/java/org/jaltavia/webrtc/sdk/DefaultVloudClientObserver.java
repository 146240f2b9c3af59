/*
 * Relays every client callback to one delegate observer, taking observerLock around each forward
 * so that setObserver can swap the delegate without a callback reaching a half-replaced reference.
 * Because the delegate runs while the lock is held, forwards arriving on different threads reach
 * it one at a time. Several connection, stream and room callbacks write a debug or warning log
 * line before locking; the rest forward with no extra work.
 */
package org.jaltavia.webrtc.sdk;

import com.baijiayun.utils.LogUtil;

import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public class DefaultVloudClientObserver extends VloudClientObserver {

    private final static String TAG = "DefaultClientObserver";
    /**
     * No null check guards any forward, so this must hold a non-null observer from construction
     * on, or the first callback throws NullPointerException.
     */
    private VloudClientObserver observer;
    /**
     * Shared by setObserver and every forward.
     */
    private final Object observerLock;

    /**
     * Package-private, so instances are made inside this package; the delegate given here receives
     * callbacks until setObserver replaces it.
     */
    DefaultVloudClientObserver(VloudClientObserver observer) {
        this.observer = observer;
        observerLock = new Object();
    }

    /**
     * Waits for any forward in progress on another thread to return before swapping; every
     * callback that locks after this returns goes to the new delegate.
     */
    void setObserver(VloudClientObserver observer) {
        synchronized (observerLock) {
            this.observer = observer;
        }
    }

    @Override
    public void onFailed(int code, String message, int room_id, String user) {
        synchronized (observerLock) {
            // The delegate is called inside the lock, so slow work in a delegate delays every
            // other callback and any setObserver call made from another thread.
            observer.onFailed(code, message, room_id, user);
        }
    }

    @Override
    public void onClientStateChanged(int state, String message) {
        synchronized (observerLock) {
            observer.onClientStateChanged(state, message);
        }
    }

    @Override
    public void onRoomJoined(String userId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomJoined(userId, roomInfo);
        }
    }

    @Override
    public void onRoomSynced(String userId, VloudRoomInfo roomInfo) {
        synchronized (observerLock) {
            observer.onRoomSynced(userId, roomInfo);
        }
    }

    @Override
    @Deprecated
    public void onUserList(String userId, VloudUser[] participants, int pageIndex, int pageCount, int totalCount) {
        synchronized (observerLock) {
            // Deprecated overloads are relayed to the delegate's matching deprecated overload, not
            // converted to the newer form, so the delegate decides how each variant is handled.
            observer.onUserList(userId, participants, pageIndex, pageCount, totalCount);
        }
    }

    @Override
    public void onUserList(String userId, VloudClientImp.UsersPageInfo usersPageInfo) {
        synchronized (observerLock) {
            // Carries the same user list as a single page-info object in place of the separate
            // paging ints.
            observer.onUserList(userId, usersPageInfo);
        }
    }

    @Override
    @Deprecated
    public void onUpdateStats(String userId, String inputNumber, String outputNumber, boolean isAudioStreaming, boolean isVideoStreaming, boolean isAudioMuted) {
        synchronized (observerLock) {
            // Like onUserList, this keeps both the deprecated and current stats overloads
            // reachable on the delegate.
            observer.onUpdateStats(userId, inputNumber, outputNumber, isAudioStreaming, isVideoStreaming, isAudioMuted);
        }
    }

    @Override
    public void onUpdateStats(String userId, RoomState roomState) {
        synchronized (observerLock) {
            observer.onUpdateStats(userId, roomState);
        }
    }

    @Override
    public void onUpdateUser(String userId, VloudUser participantId, UpdateUserInfo info) {
        synchronized (observerLock) {
            observer.onUpdateUser(userId, participantId, info);
        }
    }

    @Override
    @Deprecated
    public void onMessage(String userId, VloudUser participantId, String message) {
        synchronized (observerLock) {
            // The older message overload passes the sender and text separately; the newer one
            // below wraps them in MessageInfo.
            observer.onMessage(userId, participantId, message);
        }
    }

    @Override
    public void onMessage(String userId, VloudClientImp.MessageInfo messageInfo) {
        synchronized (observerLock) {
            observer.onMessage(userId, messageInfo);
        }
    }

    @Override
    public void onMessageList(String userId, VloudClientImp.MessageListInfo messageListInfo) {
        synchronized (observerLock) {
            observer.onMessageList(userId, messageListInfo);
        }
    }

    @Override
    public void onCustomMessage(String userId, VloudClientImp.MessageInfo messageInfo) {
        synchronized (observerLock) {
            // Custom messages arrive through a separate callback but share the MessageInfo type
            // with ordinary messages.
            observer.onCustomMessage(userId, messageInfo);
        }
    }

    @Override
    public void onChangeMaster(String userId, String presenters) {
        synchronized (observerLock) {
            observer.onChangeMaster(userId, presenters);
        }
    }

    @Override
    public void onParticipantJoin(String userId, VloudUser vloudUser) {
        synchronized (observerLock) {
            observer.onParticipantJoin(userId, vloudUser);
        }
    }

    @Override
    public void onParticipantLeft(String userId, VloudUser vloudUser) {
        synchronized (observerLock) {
            observer.onParticipantLeft(userId, vloudUser);
        }
    }

    @Override
    public void onEvicted(String userId, VloudUser vloudUser) {
        synchronized (observerLock) {
            observer.onEvicted(userId, vloudUser);
        }
    }

    @Override
    public void onUserRejoined(String userId, VloudClientImp.UserRejoinedInfo userRejoinedInfo) {
        // Logging happens before the lock is taken, so the line is written even while another
        // forward holds the lock.
        LogUtil.d(TAG, "onUserRejoined(): [roomId, info] ");
        synchronized (observerLock) {
            observer.onUserRejoined(userId, userRejoinedInfo);
        }
    }

    @Override
    public void onStreamPublished(VloudStream vloudStream) {
        // The three stream callbacks below log with the stream tag only; no stream fields are read
        // here, so a null stream reaches the delegate unchanged.
        LogUtil.d(TAG, "onStreamPublished(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamPublished(vloudStream);
        }
    }

    @Override
    public void onStreamUnpublished(VloudStream vloudStream) {
        LogUtil.d(TAG, "onStreamUnpublished(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamUnpublished(vloudStream);
        }
    }

    @Override
    public void onStreamDisconnect(VloudStream vloudStream) {
        LogUtil.d(TAG, "onStreamDisconnect(): [stream] ");
        synchronized (observerLock) {
            observer.onStreamDisconnect(vloudStream);
        }
    }

    @Override
    public void onRoomClosed(String userId) {
        LogUtil.d(TAG, "onRoomClosed(): [roomId] ");
        synchronized (observerLock) {
            observer.onRoomClosed(userId);
        }
    }

    @Override
    public void OnStreamError(String userId) {
        LogUtil.d(TAG, "OnStreamError(): [error] ");
        synchronized (observerLock) {
            // Callbacks whose names begin with a capital O are forwarded exactly like the others;
            // the delegate must override these same names.
            observer.OnStreamError(userId);
        }
    }

    @Override
    public void OnCreatePresence(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            // The presence callbacks that follow are forwarded without logging, and each passes
            // the presence id along with the presence object or array.
            observer.OnCreatePresence(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnCreatePresenceFaild(String presenceId) {
        synchronized (observerLock) {
            observer.OnCreatePresenceFaild(presenceId);
        }
    }

    @Override
    public void OnRoomError(String userId) {
        LogUtil.d(TAG, "OnRoomError(): [error] ");
        synchronized (observerLock) {
            observer.OnRoomError(userId);
        }
    }


    @Override
    public void OnUpdatePresenceFaild(String presenceId) {
        synchronized (observerLock) {
            observer.OnUpdatePresenceFaild(presenceId);
        }
    }

    @Override
    public void OnReleasePresence(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnReleasePresence(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnUpdatePresence(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnUpdatePresence(vloudPresence, presenceId);
        }
    }


    @Override
    public void OnRequestPresence(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnRequestPresence(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnPubPresence(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnPubPresence(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnGetPresences(VloudPresence[] vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnGetPresences(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnGetPresenceInfo(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnGetPresenceInfo(vloudPresence, presenceId);
        }
    }

    @Override
    public void OnGetPresencePubs(VloudPresence vloudPresence, String presenceId) {
        synchronized (observerLock) {
            observer.OnGetPresencePubs(vloudPresence, presenceId);
        }
    }

    @Override
    public void onTokenWillExpire(String userId, int seconds) {
        // The number of seconds is included in the log line so the warning can be matched with the
        // delegate's handling.
        LogUtil.d(TAG, "onTokenWillExpire(): [roomId, seconds] " + seconds);
        synchronized (observerLock) {
            observer.onTokenWillExpire(userId, seconds);
        }
    }

    @Override
    public void onTokenExpire(String userId) {
        LogUtil.d(TAG, "onTokenWillExpire(): [roomId] ");
        synchronized (observerLock) {
            observer.onTokenExpire(userId);
        }
    }

    @Override
    public void onReConnect() {
        LogUtil.d(TAG, "onReConnect(): [] ");
        synchronized (observerLock) {
            observer.onReConnect();
        }
    }

    @Override
    public void onReConnectFailed() {
        LogUtil.d(TAG, "onReConnectFailed(): [] ");
        synchronized (observerLock) {
            observer.onReConnectFailed();
        }
    }

    @Override
    public void onConnect() {
        LogUtil.d(TAG, "onConnect(): [] ");
        synchronized (observerLock) {
            observer.onConnect();
        }
    }

    @Override
    public void onConnectFailed(int code, String msg) {
        // Logged at warning level with both code and message, unlike the other connection
        // callbacks, which log at debug level with no values.
        LogUtil.w(TAG, "onConnectFailed(): [code, msg] " + code + " msg: " + msg);
        synchronized (observerLock) {
            observer.onConnectFailed(code, msg);
        }
    }

    @Override
    public void onDisConnect() {
        LogUtil.d(TAG, "onDisConnect(): [] ");
        synchronized (observerLock) {
            // Forwarded last in the file, with the same lock and no null check as every other
            // callback.
            observer.onDisConnect();
        }
    }

}
