/*
 * Concrete room client that keeps the native client pointer and the observer pointers obtained in
 * VloudClient.create. Nearly every operation is forwarded to a private native method on this
 * instance. Streams and presences reach native code as their long handles, while users, configs
 * and devices are passed as Java objects. The nested interfaces list the connection and room
 * callbacks. The nested data classes carry message, user-page and rejoin results, and their
 * private constructors keep Java code outside this class from building them.
 */
package org.jaltavia.webrtc.sdk;

import com.baijiayun.audio.WebRtcAudioControl;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudConnectConfig;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public class VloudClientImp extends VloudClient {
  // native VloudClient 对象的指针地址
  private long nativeClient;
  /**
   * Holds only the observer pointers, because create has already cut the native client pointer off
   * the end of the array.
   */
  private NativeObserverHold observerHold;
  /**
   * The wrapper made in create. setObserver changes what it delegates to instead of replacing it.
   */
  private DefaultVloudClientObserver observer;

  VloudClientImp(long nativeVloudClient, NativeObserverHold holder, DefaultVloudClientObserver observer) {
    super();
    // A zero pointer means native creation failed, and throwing here keeps create from listing a
    // client without a native object.
    if (nativeVloudClient == 0) {
      throw new RuntimeException("Failed to construct VloudClientImpl with empty native client!");
    }
    nativeClient = nativeVloudClient;
    observerHold = holder;
    this.observer = observer;
  }

  /**
   * Returns the holder's own array rather than a copy.
   */
  Long[] getNativeObserver() {
    return observerHold.nativeObservers;
  }

  long getNativeVloudClient() {
    return nativeClient;
  }

  @Override
  public void dispose() {
    // Only zeroes the Java-side pointer; VloudClient.destroy has already called nativeDestroy.
    // getNativeVloudClient returns 0 afterwards.
    nativeClient = 0;
  }

  @Override
  public void setObserver(VloudClientObserver observer) {
    this.observer.setObserver(observer);
  }

  @Override
  public void refreshToken(String token) {
    nativeRefreshToken(token);
  }

  @Override
  public void setReconnectConfig(VloudConnectConfig config) {
    nativeSetConnectConfig(config);
  }

  @Override
  public VloudUser getUser(String userId) {
    return nativeGetUser(userId);
  }

  @Override
  public void joinRoom(JoinConfig config, String ext) {
    // Forwards ext in the native httpProxy argument and a fixed 8000 in the videoPort argument.
    nativeJoinRoom(config, 8000, ext);
  }

  @Override
  public void updateRoom(RoomState state) {
    // Goes through nativeUpdateRoomState, which takes the whole RoomState object.
    nativeUpdateRoomState(state);
  }

  @Override
  public void updateUser(String userId, UpdateUserInfo info) {
    nativeUpdateUser(userId, info);
  }

  @Override
  public void changeMaster(String userId) {
    nativeChangeMaster(userId);
  }

  @Override
  public void getUserList(int startIdx, int limit) {
    nativeGetUserList(startIdx, limit);
  }

  @Override
  public void getMessageList(int startSeq, int endSeq) {
    nativeGetMessageList(startSeq, endSeq);
  }

  @Override
  public void evictUser(String userId) {
    nativeEvictUser(userId);
  }

  @Override
  public void statisticsStatus(boolean enabled, int interval, int pointNum) {
    // Appends a fixed 5000 as the native timeout argument after pointNum.
    nativeStatisticsStatus(enabled, interval, pointNum, 5000);
  }

  @Override
  public void reConnect(String host, int port) {
    nativeReConnect(host, port);
  }

  @Override
  public void dataChannelSendMessage(String msg) {
    nativeDataChannelSendMessage(msg);
  }

  @Override
  public void sendMessage(int cmdid, String msg, String to) {
    nativeSendMessage(cmdid, msg, to);
  }

  @Override
  public void sendCustomMessage(String cmd, String msg) {
    nativeSendCustomMessage(cmd, msg);
  }

  @Override
  public void setComments(String msg) {
    nativeSetComments(msg);
  }

  @Override
  public void addStream(VloudStream stream) {
    // Passes the stream's native handle, so a null stream throws NullPointerException here before
    // any native call.
    nativeAddStream(stream.getNativeVloudStream());
  }

  @Override
  public void removeStream(VloudStream stream) {
    nativeRemoveStream(stream.getNativeVloudStream());
  }

  @Override
  public void leaveRoom() {
    nativeLeaveRoom();
  }

  @Override
  public void releaseRoom() {
    nativeReleaseRoom();
  }

  @Override
  public void CreatePresence(boolean master, String ext) {
    nativeCreatePresence(master, ext);
  }

  @Override
  public void PubPresence(VloudPresence presence, String label) {
    // Each presence call passes presence.getNativePresence(), so a null presence fails in Java
    // before reaching native code.
    nativePubPresence(presence.getNativePresence(), label);
  }

  @Override
  public void UpdatePresence(VloudPresence presence, Boolean enable_2way, String title, String attr) {
    // enable_2way is a boxed Boolean, so null is passed through to the native side as is.
    nativeUpdatePresence(presence.getNativePresence(), enable_2way, title, attr);
  }

  @Override
  public void GetPresenceInfo(VloudPresence presence) {
    nativeGetPresenceInfo(presence.getNativePresence());
  }

  @Override
  public void GetPresencePubs(VloudPresence presence, long offset, long num) {
    nativeGetPresencePubs(presence.getNativePresence(), offset, num);
  }

  @Override
  public void RequestPresence(VloudPresence presence) {
    nativeRequestPresence(presence.getNativePresence());
  }

  @Override
  public void ReleasePresence(VloudPresence presence) {
    nativeReleasePresence(presence.getNativePresence());
  }

  @Override
  public void AddDevice(VloudDevice device) {
    nativeAddDevice(device);
  }

  @Override
  public void setSystemVolumeType(int type) {
    // Uses the static WebRtcAudioControl setter and never touches nativeClient.
    WebRtcAudioControl.setAudioTrackUsageAttribute(type);
  }

  /**
   * Connection lifecycle callbacks. onConnectFailed carries an error code and a message, while
   * onReConnectFailed carries neither.
   */
  interface ConnectObserver {
    void onConnect();
    void onReConnect();
    void onConnectFailed(int error, String msg);
    void onReConnectFailed();
    void onDisConnect();
  }

  /**
   * Room event callbacks. Several events keep a deprecated form with flat arguments alongside a
   * newer form that takes a result object.
   */
  interface ClientObserver {
    void onRoomJoined(String roomId, VloudRoomInfo info);

    void onRoomSynced(String roomId, VloudRoomInfo roomInfo);

    // onRoomClosed 房间关闭
    void onRoomClosed(String roomId);

    // onParticipantJoin 新用户进入房间
    void onParticipantJoin(String roomId, VloudUser user);

    // onParticipantLeft 用户离开
    void onParticipantLeft(String roomId, VloudUser user);

    // onStreamPublished 用户上传视频或音频数据
    void onStreamPublished(VloudStream stream);

    // onStreamUnpublished 用户终止视频或音频上传
    void onStreamUnpublished(VloudStream stream);

    void onStreamDisconnect(VloudStream stream);

    // onUpdateStats 统计用户客户端状况
    void onUpdateStats(String roomId, RoomState state);

    /**
     * Older form; the other onUpdateStats overload delivers a RoomState.
     */
    @Deprecated
    void onUpdateStats(String roomId, String userId, String stats, boolean video, boolean video_h, boolean audio);

    void OnRoomError(String stats);

    void OnStreamError(String stats);

    /**
     * Older form; the onUserList overload taking UsersPageInfo bundles total, page size, index and
     * users.
     */
    @Deprecated
    void onUserList(String roomId, VloudUser[] user, int current, int total, int pageSize);

    /**
     * Older form; the onMessage overload taking MessageInfo also carries the target, cmdid,
     * privacy flag and seq.
     */
    @Deprecated
    void onMessage(String roomId, VloudUser user, String msg);

    void onMessageList(String roomId, MessageListInfo list);

    void onEvicted(String roomId, VloudUser user);

    void OnCreatePresence(VloudPresence presence, String result);

    void OnCreatePresenceFaild(String result);

    void OnPubPresence(VloudPresence presence, String result);

    void OnUpdatePresence(VloudPresence presence, String result);

    void OnUpdatePresenceFaild(String result);

    void OnRequestPresence(VloudPresence presence, String result);

    void OnReleasePresence(VloudPresence presence, String result);

    void OnGetPresenceInfo(VloudPresence presence, String result);

    void OnGetPresencePubs(VloudPresence presence, String result);

    void OnGetPresences(VloudPresence[] presenceList, String result);

    void onUpdateUser(String roomId, VloudUser user, UpdateUserInfo info);

    void onMessage(String roomId, MessageInfo msg);

    void onCustomMessage(String roomId, MessageInfo msg);

    void onChangeMaster(String roomId, String userId);

    void onClientStateChanged(int code, String msg);

    void onUserList(String roomId, UsersPageInfo usersPageInfo);

    void onTokenExpire(String roomId);

    void onTokenWillExpire(String roomId, int settime);

    void onFailed(int code, String roomId, int subCode, String reason);

    void onUserRejoined(String roomId, UserRejoinedInfo info);
  }

  public static class MessageListInfo {
    public MessageInfo[] list;
    public int startSeq;
    public int endSeq;

    /**
     * Takes start and end before the array, and all three fields stay public and mutable
     * afterwards.
     */
    private MessageListInfo(int start, int end, MessageInfo[] data) {
      startSeq = start;
      endSeq = end;
      list = data;
    }
  }

  public static class MessageInfo {
    public String roomId;
    public String userId;
    public String to;
    public boolean privateMsg;
    public int cmdid;
    public int seq;
    public String msg;

    /**
     * Arguments come in the order roomId, userId, to, cmd, msg, pri, seq, which differs from the
     * field order, and any caller must follow the constructor's order.
     */
    private MessageInfo(String roomId, String userId, String to, int cmd, String msg, boolean pri, int seq) {
      this.roomId = roomId;
      this.userId = userId;
      this.to = to;
      this.cmdid = cmd;
      this.msg = msg;
      this.privateMsg = pri;
      this.seq = seq;
    }
  }

  public static class UsersPageInfo {
    public int total;
    public int pageSize;
    public int index;
    public VloudUser[] users;

    /**
     * Argument order is total, pageSize, index, users.
     */
    private UsersPageInfo(int total, int pageSize, int index, VloudUser[] users) {
      this.total = total;
      this.pageSize = pageSize;
      this.index = index;
      this.users = users;
    }
  }

  public static class UserRejoinedInfo {
    public String userId;
    public String info;

    private UserRejoinedInfo(String uid, String info) {
      userId = uid;
      this.info = info;
    }
  }

  /**
   * These are instance natives, so with each call the native side receives this client object.
   */
  private native void nativeRefreshToken(String token);

  private native void nativeSetConnectConfig(VloudConnectConfig config);

  private native VloudUser nativeGetUser(String userId);

  private native void nativeJoinRoom(JoinConfig config, int videoPort, String httpProxy);

  private native void nativeUpdateRoom(Boolean roomClosed, Boolean brocastOnly, String roomExt);

  private native void nativeUpdateRoomState(RoomState state);

  private native void nativeUpdateUser(String userId, UpdateUserInfo info);

  private native void nativeChangeMaster(String userId);

  private native void nativeGetUserList(int startIdx, int limit);

  private native void nativeGetMessageList(int startSeq, int endSeq);

  private native void nativeEvictUser(String userId);

  private native void nativeStatisticsStatus(boolean enabled, int interval, int pointNum, int timeout);

  private native void nativeReConnect(String host, int port);

  private native void nativeDataChannelSendMessage(String msg);

  private native void nativeSendMessage(int cmdid, String msg, String to);

  private native void nativeSendCustomMessage(String cmd, String msg);

  private native void nativeSetComments(String msg);

  /**
   * Stream natives take the stream's raw native handle as a long rather than the VloudStream
   * object.
   */
  private native void nativeAddStream(long nativeVoudStream);

  private native void nativeRemoveStream(long nativeVoudStream);

  private native void nativeAddStreamToRoom(String roomId, long nativeVoudStream);

  private native void nativeLeaveRoom();

  private native void nativeReleaseRoom();

  private native void nativeCreatePresence(boolean master, String ext);

  private native void nativePubPresence(long presence, String label);

  private native void nativeUpdatePresence(long presence,Boolean enable_2way, String title, String attr);

  private native void nativeGetPresenceInfo(long presence);

  private native void nativeGetPresencePubs(long presence, long offset, long num);

  private native void nativeRequestPresence(long presence);

  private native void nativeReleasePresence(long presence);

  private native void nativeSharedRoom(String httpProxy);

  private native void nativeUnSharedRoom(String httpProxy);

  private native void nativeAddDevice(VloudDevice device);
}
