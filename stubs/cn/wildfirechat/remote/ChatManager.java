// Stand-in for the Wildfire IM client (cn.wildfirechat.remote.ChatManager): no IM server here. It keeps the
// signed-in IM user, a stable client id, and in memory the conversations and messages, users, groups,
// friends, friend requests and black list; sending stores the message and reports success. The four
// methods under "IM server side" are what the IM server would push to the client (a message, a friend
// request, a user or group profile).
package cn.wildfirechat.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.model.UserOnlineState;

public class ChatManager {

    private static final String PREFS = "wfc_client";
    private static final ChatManager INSTANCE = new ChatManager();
    /** Error code of a call made while not connected. */
    public static final int ERROR_NOT_CONNECTED = -1;
    /** Error code of a request that names nothing known. */
    public static final int ERROR_NOT_FOUND = 404;
    /** Error code of a friend request to someone already asked and not yet answering. */
    public static final int ERROR_REQUEST_PENDING = 16;
    /** Error code of a friend request to a friend. */
    public static final int ERROR_ALREADY_FRIEND = 23;

    private Context context;
    private String clientId;
    private String userId;
    private String token;

    private long lastMessageId;
    private final Map<Conversation, ConversationInfo> conversations = new LinkedHashMap<>();
    private final Map<Conversation, List<Message>> messages = new LinkedHashMap<>();
    private final Map<String, UserInfo> users = new LinkedHashMap<>();
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, List<GroupMember>> groupMembers = new LinkedHashMap<>();
    private final Set<String> friends = new LinkedHashSet<>();
    private final Set<String> blackList = new LinkedHashSet<>();
    private final List<FriendRequest> friendRequests = new ArrayList<>();
    private final List<OnFriendUpdateListener> friendUpdateListeners = new CopyOnWriteArrayList<>();
    /** Told after any change of connection, conversations, messages, friends or profiles. */
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static ChatManager Instance() {
        return INSTANCE;
    }

    /** Id of this installation, made once and kept in the app's preferences. */
    public synchronized String getClientId() {
        if (clientId == null) {
            if (context == null) {
                return "";
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString("client_id", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString();
                prefs.edit().putString("client_id", clientId).apply();
            }
        }
        return clientId;
    }

    /**
     * Unlike the real client, which contacts the IM server and reports its connection status
     * later, this stub counts as connected as soon as both values are set, and it never checks the
     * token.
     */
    public void connect(String userId, String token) {
        synchronized (this) {
            this.userId = userId;
            this.token = token;
        }
        notifyChanged();
    }

    /**
     * disablePush is ignored in this stub, and clearSession empties only the conversations,
     * messages, friends, friend requests and black list, keeping cached users, groups and members,
     * whereas the real client drops its local session data.
     */
    public void disconnect(boolean disablePush, boolean clearSession) {
        synchronized (this) {
            userId = null;
            token = null;
            if (clearSession) {
                conversations.clear();
                messages.clear();
                friends.clear();
                friendRequests.clear();
                blackList.clear();
            }
        }
        notifyChanged();
    }

    /** The connected IM user, or null when signed out. */
    public synchronized String getUserId() {
        return userId;
    }

    public synchronized boolean isConnected() {
        return userId != null && token != null;
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void addFriendUpdateListener(OnFriendUpdateListener listener) {
        if (listener != null && !friendUpdateListeners.contains(listener)) {
            friendUpdateListeners.add(listener);
        }
    }

    public void removeFriendUpdateListener(OnFriendUpdateListener listener) {
        friendUpdateListeners.remove(listener);
    }

    // ---- messages and conversations

    public void sendMessage(Conversation conversation, MessageContent content, String[] toUsers, int expireDuration,
                            SendMessageCallback callback) {
        // toUsers and expireDuration are ignored in this stub, and onPrepare and onSuccess both
        // run at once on the calling thread, whereas the real client limits delivery to toUsers
        // when given and reports success only after the IM server accepts the message.
        Message message;
        synchronized (this) {
            if (!isConnected()) {
                message = null;
            } else {
                message = new Message(conversation, userId, content);
                message.direction = Message.DIRECTION_SEND;
                store(message);
            }
        }
        if (message == null) {
            if (callback != null) {
                callback.onFail(ERROR_NOT_CONNECTED);
            }
            return;
        }
        if (callback != null) {
            callback.onPrepare(message.messageId, message.serverTime);
            callback.onSuccess(message.messageUid, message.serverTime);
        }
        notifyChanged();
    }

    /** Sends without the friend check the IM server makes for single chats. */
    public void sendNotVerifyFriend(Conversation conversation, MessageContent content, String[] toUsers,
                                    int expireDuration, SendMessageCallback callback) {
        sendMessage(conversation, content, toUsers, expireDuration, callback);
    }

    private void store(Message message) {
        message.messageId = ++lastMessageId;
        message.messageUid = message.messageId;
        if (message.serverTime == 0) {
            message.serverTime = System.currentTimeMillis();
        }
        List<Message> list = messages.get(message.conversation);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(message.conversation, list);
        }
        list.add(message);
        ConversationInfo info = conversations.get(message.conversation);
        if (info == null) {
            info = new ConversationInfo();
            info.conversation = message.conversation;
            conversations.put(message.conversation, info);
        }
        info.lastMessage = message;
        info.timestamp = message.serverTime;
        ContentTag tag = message.content == null ? null : message.content.getClass().getAnnotation(ContentTag.class);
        if (message.direction == Message.DIRECTION_RECEIVE && tag != null && tag.flag() == PersistFlag.Persist_And_Count) {
            info.unreadCount.unread++;
        }
    }

    /** Messages of a conversation, oldest first: the last {@code count} before {@code fromIndex} (0: the newest). */
    public synchronized List<Message> getMessages(Conversation conversation, long fromIndex, boolean before, int count,
                                                  String withUser) {
        List<Message> list = messages.get(conversation);
        List<Message> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Message m : list) {
            boolean inRange = fromIndex == 0 || (before ? m.messageId < fromIndex : m.messageId > fromIndex);
            if (inRange && (withUser == null || withUser.isEmpty() || withUser.equals(m.sender))) {
                result.add(m);
            }
        }
        if (result.size() > count) {
            result = before || fromIndex == 0
                    ? new ArrayList<>(result.subList(result.size() - count, result.size()))
                    : new ArrayList<>(result.subList(0, count));
        }
        return result;
    }

    /** The list entry of a conversation, or null when it has no messages yet. */
    public synchronized ConversationInfo getConversation(Conversation conversation) {
        return conversations.get(conversation);
    }

    /** Conversations of the given types and lines, pinned first, then newest first. */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types,
                                                                   List<Integer> lines) {
        List<ConversationInfo> result = new ArrayList<>();
        for (ConversationInfo info : conversations.values()) {
            if (types.contains(info.conversation.type) && lines.contains(info.conversation.line)) {
                result.add(info);
            }
        }
        Collections.sort(result, (a, b) -> a.top != b.top ? Integer.compare(b.top, a.top)
                : Long.compare(b.timestamp, a.timestamp));
        return result;
    }

    public void clearUnreadStatus(Conversation conversation) {
        synchronized (this) {
            ConversationInfo info = conversations.get(conversation);
            if (info == null || info.unreadCount.unread == 0) {
                return;
            }
            info.unreadCount.unread = 0;
            info.unreadCount.unreadMention = 0;
            info.unreadCount.unreadMentionAll = 0;
        }
        notifyChanged();
    }

    // ---- users and presence

    /** The user's profile; a user the client has not seen yet gets one named by the id. */
    public synchronized UserInfo getUserInfo(String uid, boolean refresh) {
        // refresh is ignored in this stub and the answer comes from memory only, whereas the real
        // client asks the IM server for a fresh profile when refresh is true.
        if (uid == null) {
            return null;
        }
        UserInfo info = users.get(uid);
        if (info == null) {
            info = new UserInfo(uid);
            info.name = uid;
            info.displayName = uid;
        }
        return info;
    }

    public void modifyMyInfo(List<ModifyMyInfoEntry> values, GeneralCallback callback) {
        synchronized (this) {
            if (isConnected()) {
                UserInfo me = users.get(userId);
                if (me == null) {
                    me = getUserInfo(userId, false);
                    users.put(userId, me);
                }
                for (ModifyMyInfoEntry entry : values) {
                    switch (entry.type) {
                        case Modify_DisplayName:
                            me.displayName = entry.value;
                            break;
                        case Modify_Portrait:
                            me.portrait = entry.value;
                            break;
                        case Modify_Extra:
                            me.extra = entry.value;
                            break;
                    }
                }
            }
        }
        if (callback != null) {
            if (isConnected()) {
                callback.onSuccess();
            } else {
                callback.onFail(ERROR_NOT_CONNECTED);
            }
        }
        notifyChanged();
    }

    /** Presence is known only for the signed-in user here. */
    public synchronized UserOnlineState getUserOnlineState(String uid) {
        if (uid != null && uid.equals(userId)) {
            return new UserOnlineState(uid, true);
        }
        return null;
    }

    // ---- friends

    public synchronized boolean isMyFriend(String uid) {
        return uid != null && friends.contains(uid);
    }

    public synchronized List<String> getMyFriendList(boolean refresh) {
        return new ArrayList<>(friends);
    }

    public synchronized List<UserInfo> getMyFriendListInfo(boolean refresh) {
        List<UserInfo> result = new ArrayList<>();
        for (String uid : friends) {
            result.add(getUserInfo(uid, false));
        }
        return result;
    }

    public void sendFriendRequest(String uid, String reason, String extra, GeneralCallback callback) {
        boolean sent;
        int error = ERROR_NOT_CONNECTED;
        synchronized (this) {
            sent = isConnected();
            if (sent && friends.contains(uid)) {
                sent = false;
                error = ERROR_ALREADY_FRIEND;
            } else if (sent) {
                for (FriendRequest r : friendRequests) {
                    if (r.direction == FriendRequest.DIRECTION_SENT && r.target.equals(uid) && r.status == 0) {
                        sent = false;
                        error = ERROR_REQUEST_PENDING;
                    }
                }
            }
            if (sent) {
                FriendRequest request = new FriendRequest();
                request.direction = FriendRequest.DIRECTION_SENT;
                request.target = uid;
                request.reason = reason;
                request.extra = extra;
                request.readStatus = 1;
                request.timestamp = System.currentTimeMillis();
                friendRequests.add(request);
            }
        }
        if (callback != null) {
            if (sent) {
                callback.onSuccess();
            } else {
                callback.onFail(error);
            }
        }
    }

    /** Requests received (incoming true) or sent, newest last. */
    public synchronized List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> result = new ArrayList<>();
        for (FriendRequest r : friendRequests) {
            if ((r.direction == FriendRequest.DIRECTION_RECEIVED) == incoming) {
                result.add(r);
            }
        }
        return result;
    }

    /** Received requests not yet seen. */
    public synchronized int getUnreadFriendRequestStatus() {
        int count = 0;
        for (FriendRequest r : friendRequests) {
            if (r.direction == FriendRequest.DIRECTION_RECEIVED && r.readStatus == 0) {
                count++;
            }
        }
        return count;
    }

    public void clearUnreadFriendRequestStatus() {
        synchronized (this) {
            for (FriendRequest r : friendRequests) {
                r.readStatus = 1;
            }
        }
        notifyChanged();
    }

    public void handleFriendRequest(String uid, boolean accept, String extra, GeneralCallback callback) {
        boolean found = false;
        synchronized (this) {
            for (FriendRequest r : friendRequests) {
                if (r.direction == FriendRequest.DIRECTION_RECEIVED && r.target.equals(uid) && r.status == 0) {
                    r.status = accept ? 1 : 2;
                    r.readStatus = 1;
                    found = true;
                }
            }
            if (found && accept) {
                friends.add(uid);
            }
        }
        if (found && accept) {
            for (OnFriendUpdateListener l : friendUpdateListeners) {
                l.onFriendListUpdate(Collections.singletonList(uid));
            }
        }
        if (callback != null) {
            if (found) {
                callback.onSuccess();
            } else {
                callback.onFail(ERROR_NOT_FOUND);
            }
        }
        notifyChanged();
    }

    public void deleteFriend(String uid, GeneralCallback callback) {
        boolean removed;
        synchronized (this) {
            removed = friends.remove(uid);
        }
        if (removed) {
            for (OnFriendUpdateListener l : friendUpdateListeners) {
                l.onFriendListUpdate(Collections.singletonList(uid));
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        notifyChanged();
    }

    public void setBlackList(String uid, boolean isBlacked, GeneralCallback callback) {
        synchronized (this) {
            if (isBlacked) {
                blackList.add(uid);
            } else {
                blackList.remove(uid);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isBlackListed(String uid) {
        return blackList.contains(uid);
    }

    // ---- groups

    /** The group's profile; a group the client has not seen yet gets one named by the id. */
    public synchronized GroupInfo getGroupInfo(String groupId, boolean refresh) {
        // refresh is ignored in this stub and the answer comes from memory only, whereas the real
        // client asks the IM server for fresh group data when refresh is true.
        if (groupId == null) {
            return null;
        }
        GroupInfo info = groups.get(groupId);
        if (info == null) {
            info = new GroupInfo();
            info.target = groupId;
            info.name = groupId;
        }
        return info;
    }

    public synchronized List<GroupInfo> getGroupInfos(List<String> groupIds, boolean refresh) {
        List<GroupInfo> result = new ArrayList<>();
        for (String id : groupIds) {
            result.add(getGroupInfo(id, refresh));
        }
        return result;
    }

    public synchronized List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        List<GroupMember> list = groupMembers.get(groupId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Ids of the groups the signed-in user is a member of. */
    public void getMyGroups(StringListCallback callback) {
        List<String> result = new ArrayList<>();
        boolean connected;
        synchronized (this) {
            connected = isConnected();
            for (Map.Entry<String, List<GroupMember>> e : groupMembers.entrySet()) {
                for (GroupMember m : e.getValue()) {
                    if (m.memberId.equals(userId)) {
                        result.add(e.getKey());
                        break;
                    }
                }
            }
        }
        if (connected) {
            callback.onSuccess(result);
        } else {
            callback.onFail(ERROR_NOT_CONNECTED);
        }
    }

    // ---- IM server side: what the server pushes to this client

    /** A message arriving from the IM server. */
    public void receiveMessage(Message message) {
        synchronized (this) {
            message.direction = message.sender != null && message.sender.equals(userId)
                    ? Message.DIRECTION_SEND : Message.DIRECTION_RECEIVE;
            store(message);
        }
        notifyChanged();
    }

    /** A friend request from {@code request.target} arriving from the IM server. */
    public void receiveFriendRequest(FriendRequest request) {
        synchronized (this) {
            request.direction = FriendRequest.DIRECTION_RECEIVED;
            if (request.timestamp == 0) {
                request.timestamp = System.currentTimeMillis();
            }
            friendRequests.add(request);
        }
        for (OnFriendUpdateListener l : friendUpdateListeners) {
            l.onFriendRequestUpdate(Collections.singletonList(request.target));
        }
        notifyChanged();
    }

    /** A user's profile from the IM server. */
    public void putUserInfo(UserInfo userInfo) {
        synchronized (this) {
            users.put(userInfo.uid, userInfo);
        }
        notifyChanged();
    }

    /** A group's profile and member ids from the IM server. */
    public void putGroupInfo(GroupInfo groupInfo, List<String> memberIds) {
        synchronized (this) {
            List<GroupMember> members = new ArrayList<>();
            for (String id : memberIds) {
                members.add(new GroupMember(groupInfo.target, id));
            }
            groupInfo.memberCount = members.size();
            groups.put(groupInfo.target, groupInfo);
            groupMembers.put(groupInfo.target, members);
        }
        notifyChanged();
    }

    private void notifyChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Runnable r : changeListeners) {
                r.run();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(this::notifyChanged);
        }
    }
}
