/*
 * Adapts the ABRTC API onto one VloudClient and its VloudStream objects. Most public calls post
 * their work to the inherited handler, so room state, the local stream wrapper and the remote map
 * change on that worker; view setup runs first on mainHandler and then hops to handler.
 * clientObserver drives membership and publication and subscribes each published remote stream,
 * while streamObserver turns track, connection and stats events into listener calls. The local
 * VloudStream is built lazily by createLocalStream and rebuilt on encoder, screen-share or
 * room-error changes. A self-rescheduling timer drains stats gathered from stream reports every
 * 2000 ms and posts them to the main thread.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.OrientationEventListener;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoFrame;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.BRTCVideoMirrorMode;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.AudioModeManger;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.sdk.utils.TransErrorCode;
import org.jaltavia.sdk.utils.VideoFrameConverter;
import org.jaltavia.sdk.utils.VolumeUtil;
import org.jaltavia.webrtc.sdk.Utils;
import org.jaltavia.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudSniffer;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.audio.AudioSink;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 实现类
 */
public class VloudRTC extends ABRTC {
    /**
     * Log tags keep messages apart by origin. Native engine lines are logged under NATIVE_TAG.
     * Stats-upload lines go under NATIVE_TAG_STATS_REPORT when printStatsReport is set.
     */
    private final static String TAG = "BRTC-Impl";
    private final static String NATIVE_TAG = "BRTC-native";
    private final static String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private final static String ACTION_TAG = "BRTC-action";
    private final static String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    private final static String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    /**
     * Field-trial strings that init passes to VloudClient.addFieldTrails before initGlobals runs.
     * Each has the Name/Value/ shape, the same shape setExtraParameters builds by joining a
     * brtc.field.trials key to its value.
     */
    private final static String TRIAL_CONFIG_VIDEO_FLEXFEC = "WebRTC-FlexFEC-03/Enabled/";
    private final static String TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED = "WebRTC-FlexFEC-03-Advertised/Enabled/";
    private final static String TRIAL_CONFIG_SEND_NACKDELAY = "WebRTC-SendNackDelayMs/10/";

    /**
     * Period of the statistics timer in milliseconds. timerStatistics moves a fixed schedule
     * forward by this amount on each run, so reports stay on a 2000 ms grid and do not drift by
     * their own processing time.
     */
    private final static int STATISTICS_DELAY = 2000;

    // SDK 实现类
    private VloudClient client;
    /**
     * Taken only by getStreamInfo around its map lookup. The map is a ConcurrentHashMap, so the
     * puts and removes in the observers do not take this lock.
     */
    private final Object streamMapLock = new Object();
    // 摄像头相关变量
    private CameraEnumerator cameraEnumerator;
    /**
     * Created lazily by createVideoCapturer and reused until stopLocalPreview stops it and sets it
     * back to null. While it is null, the zoom, torch and focus methods return false or 0, and
     * switchCamera does nothing.
     */
    private CameraVideoCapturer cameraCapturer;
    /**
     * Camera send settings. createLocalStream can overwrite its resolution in place with the
     * closest size the camera supports, and it stamps chooseCodec into the codec field.
     */
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    /**
     * Send settings used instead of videoConfig while screen capture is enabled.
     * startScreenCapture replaces it only when a non-null encConfig is given.
     */
    private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
    /**
     * Null unless enableEncSmallVideoStream set it. When present, createConfig adds it as a second
     * video layer after the main one.
     */
    private BRTCSendVideoConfig smallVideoConfig;
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    /**
     * Codec written into the video configs each time a local stream is built. Only the codec_name
     * entry of brtc.video.params changes it: 0 selects H264 and 1 selects VP8.
     */
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    /**
     * Set by the screen-setup handler from the projection result and cleared when screen capture
     * is off. createVideoCapturer returns it instead of a camera while screen capture is enabled.
     */
    private ScreenCapturerAndroid screenCapturerAndroid;
    private int waitTime = 6 * 1000;
    /**
     * Dedicated thread for screen-share setup messages. initScreenCapturer starts it once, and its
     * handler is given to screenCapture.
     */
    private HandlerThread mScreenSetupThread;
    private Handler mScreenSetupHandler;

    /**
     * Built by setListener around mainHandler. Many observer callbacks call it without a null
     * check, so setListener is expected to run before joinRoom.
     */
    private MainThreadProxyEventHandler eventHandler;
    private AudioModeManger audioModeManger;
    /**
     * Wrapper for the local user's stream. joinRoom creates it empty, and createLocalStream fills
     * in its VloudStream. It is null before joining, after leaveRoom, and between OnRoomError and
     * the following rejoin.
     */
    private BRTCVloudStream localVloudStream;
    /**
     * Snapshot of the local BRTCStream taken in OnRoomError. On rejoin, onRoomJoined reads its
     * living and mute flags to restore publishing.
     */
    private BRTCStream oldStream;
    private boolean enableNativeLog;

    private String roomId;  // 房间id
    private String token;   // token
    private JoinConfig config; // 加入房间的配置

    /**
     * Set as soon as the join is requested and cleared in leaveRoom. streamObserver and
     * availableAV drop events while it is false, so late callbacks after leaving are ignored.
     */
    private boolean inRoom = false; // 是否在房间内
    /**
     * While set, the per-user mute calls force mute = true. The per-user maps still record the
     * value the caller asked for.
     */
    private boolean isVideoAllMute = false; // 是否全部视频流订阅都停止
    private boolean isAudioAllMute = false; // 是否全部音频流订阅都停止
    /**
     * Marks that the next onRoomJoined is a rejoin after OnRoomError. It is set only when a local
     * stream existed at the moment of the error.
     */
    private boolean isRoomErroring = false; // 房间错误
    /**
     * Set when an audio mute was requested while no VloudStream existed. The next local
     * onStreamAVStateChange replays localAudioMute and clears this flag.
     */
    private boolean rePubAudio = false;

    /**
     * Gates both kinds of audio sink. The remote sinks only update levels; the local sink also
     * decides when to send onUserVoiceVolume.
     */
    private boolean enableAudioVolume = false; // 是否启用音量提示回调
    /**
     * Always 100 or more while volume reporting is on. The local sink uses one tenth of it as
     * resultLimit, so 300 ms gives 30.
     */
    private int audioVolumeIntervalMs; // 音量提示回调的间隔（毫秒）

    /**
     * Read only by createConfig. Clear keeps MAINTAIN_RESOLUTION, and any other preference selects
     * MAINTAIN_FRAMERATE for the next stream built.
     */
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;

    /**
     * Taken from roomInfo on the first onRoomJoined of a session. A rejoin after a room error does
     * not refresh it.
     */
    private String callId;
    private boolean isSpeakerOn;

    private VloudSniffer vloudSniffer;

    /**
     * Planned time of the next statistics run. It is 0 until timerStatistics first runs, which
     * then seeds it with the current time.
     */
    private long statisticsProcessTimestamp = 0;
    /**
     * User text from the brtc.app.config entry. It goes into each join config and, if the client
     * already exists, straight to client.setComments.
     */
    private String comments;

    /**
     * A single shared instance, so timerStatistics can cancel a pending run with removeCallbacks
     * before it posts the next one.
     */
    private final Runnable statisticsProcess = new Runnable() {
        @Override
        public void run() {
            timerStatistics();
        }
    };

    /**
     * Per-user mute requests as the caller gave them, before the all-mute override. The last* maps
     * hold the previous value and are written only when it changes.
     */
    private Map<String, Boolean> videoMutes = new HashMap<String, Boolean>();
    private Map<String, Boolean> audioMutes = new HashMap<String, Boolean>();
    private Map<String, Boolean> lastVideoMutes = new HashMap<String, Boolean>();
    private Map<String, Boolean> lastAudioMutes = new HashMap<String, Boolean>();
    /**
     * Records whether addImageLogo has run. A call to setWatermark with a null bitmap removes the
     * logo only when this flag is set.
     */
    private boolean isSetWatermarked;
    /**
     * Last applied local mute states; true means not sending. setVideoEncoderParam uses
     * localAudioMute to re-enable audio on the rebuilt stream, and rePubAudio replays it.
     */
    private boolean localVideoMute = true;
    private boolean localAudioMute = true;
    /**
     * Camera facing that createCameraCapturer tries to match. startLocalPreview and a successful
     * camera switch update it.
     */
    private CameraFacing mCameraFacing = CameraFacing.FRONT;
    /**
     * Capture formats appended each time a camera capturer is made, then deduplicated by size and
     * sorted by area. cameraSize receives the resulting sizes, and the stream and the resolution
     * matching read that list.
     */
    private Vector<CameraEnumerationAndroid.CaptureFormat> cameraFormatList = new Vector<>();
    private List<Size> cameraSize = new ArrayList<>();
    /**
     * Threshold the native loggable compares against each engine log line. It is set from
     * brtc.global.config native_log level.
     */
    private BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
    /**
     * Stored by startLocalAudio and used at the next stream creation. The Music value also turns
     * off noise suppression and the high-pass filter in audioConfig.
     */
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;

    /**
     * Reapplied to every newly created local stream through setVideoEncoderRotation, unless
     * G-sensor mode is active.
     */
    private BRTCDef.BRTCVideoRotation mVideoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    /**
     * Bitmap and fps handed to setVideoMuteImage on each new local stream. The defaults are null
     * and 5.
     */
    private Bitmap mVideoBitmap = null;
    private int mVideoBitmapFps = 5;
    /**
     * Canvas given to the last startLocalPreview call. It is reused when the preview restarts
     * after a room error, and updateLocalViewMirror reads it.
     */
    private BRTCVideoView localCanvas;
    private BRTCDef.BRTCVideoFillMode videoMode;
    private int localRotation;
    /**
     * When it is anything but DISABLE, orientation events drive encoder rotation, and calls to
     * setVideoEncoderRotation are ignored.
     */
    private BRTCDef.BRTCGSensorMode mGsensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    /**
     * Local view mirror mode. null has the same effect as mode 0, which means no mirroring.
     */
    private BRTCVideoMirrorMode mLocalVideoMirrormode = null;
    /**
     * Encoder mirror that publishing applies to each new local stream. It is set by
     * setVideoEncoderMirror or by the enc_mirror extra parameter.
     */
    private VloudStream.EncMirrorMode mEncVideoMirrormode = VloudStream.EncMirrorMode.NO_MIRROR;

    /**
     * When true, verbose stats-upload lines skip the level filter and tag blacklist and go
     * straight to Log.v.
     */
    private boolean printStatsReport;

    /**
     * Enabled by startLocalPreview. It is disabled by stopLocalPreview and by startScreenCapture.
     */
    private DisplayOrientationDetector mOrientationEventListener;
    /**
     * Per-user pair of views: slot 0 holds the Big stream view and slot 1 the Sub view.
     * startRemoteView fills it, and only setRemoteViewMirror reads it.
     */
    private HashMap<String, BRTCVideoView[]> remoteCancasMap = new HashMap<String, BRTCVideoView[]>();
    private boolean encoderMirror;
    private BRTCScreenCapture screenCapture;
    /**
     * Read by subscribe. Big selects the BIG layer, and any other value, null included, selects
     * SUB.
     */
    private BRTCDef.BRTCVideoStreamType brtcVideoStreamType;
    /**
     * Receives room-level events from VloudClient: joins, user lists, messages, membership,
     * publication and connection state.
     */
    private VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void onFailed(int code, String msg, int methodId, String streamId) {
            LogUtil.e(CLIENT_OBSERVER_TAG, "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodId + ", streamId: " + streamId);
            // The engine failure code is converted through TransErrorCode before it is reported.
            // methodId and streamId are only logged.
            reportError(TransErrorCode.TranErrorCodeFromFailedCode(code), msg);
        }

        @Override
        public void onClientStateChanged(int i, String s) {
            // State changes are only logged, and only once a listener exists.
            if (eventHandler != null) {
                LogUtil.d(CLIENT_OBSERVER_TAG, "onClientStateChanged: code-" + i + ", msg-" + s);
            }
        }

        @Override
        public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) {
            // After OnRoomError, this join is a rejoin. The local stream is rebuilt from the saved
            // state and onEnterRoom is not sent a second time. The preview is restarted only if
            // the old stream was live, and it keeps the current camera facing.
            if (isRoomErroring) {
                LogUtil.i(CLIENT_OBSERVER_TAG, "onRoomJoined(" + roomId + ") from previous roomError flag");
                if (oldStream == null) {
                    LogUtil.e(CLIENT_OBSERVER_TAG, "Old local stream is null, cannot restart");
                    return;
                }
                // The fresh wrapper reuses localStreamId. The mute calls below are posted to
                // handler, and startLocalPreview creates the stream on handler after a hop through
                // mainHandler, so the mutes are queued first.
                localVloudStream = new BRTCVloudStream(localUserId, localStreamId);
                if (oldStream.isLiving()) {
                    muteLocalVideo(oldStream.isMuteVideo());
                    muteLocalAudio(oldStream.isMuteAudio());
                    startLocalPreview(isFrontCamera(), localCanvas);
                }
                isRoomErroring = false;
            } else {
                // First join of a session: success is reported with 0, and callId is stored for
                // later use.
                eventHandler.onEnterRoom(0);
                callId = roomInfo.getCallId();
                LogUtil.i(CLIENT_OBSERVER_TAG, "onRoomJoined: roomId: " + roomId + ", roomInfo: " + roomInfo.toString());
            }
        }

        @Override
        public void onRoomSynced(String roomId, VloudRoomInfo roomInfo) {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Room(id:" + roomId + ") sync done. " + roomInfo.toString());
        }

        @Override
        public void onUserList(String roomId, VloudClientImp.UsersPageInfo usersPageInfo) {
            // Users already in the room go through the same join and publish path as live
            // arrivals. They get map entries, volume state, listener events and subscriptions.
            for (VloudUser user : usersPageInfo.users){
                onParticipantJoin(roomId, user);
                VloudStream[] streams = user.getStreams();
                if (streams != null) {
                    for (VloudStream stream : streams) {
                        onStreamPublished(stream);
                    }
                }
            }

            // Asks for the next page while total exceeds it. With total 3, the reply for index 0
            // requests index 1, and the reply for index 2 ends the chain.
            if (usersPageInfo.total > usersPageInfo.index+1) {
                client.getUserList(usersPageInfo.pageSize, usersPageInfo.index+1);
            }
        }

        @Override
        public void onMessage(String roomId, VloudClientImp.MessageInfo messageInfo) {
            String usrId = messageInfo.userId;
            String message = messageInfo.msg;
            int seq = messageInfo.seq;
            int cmdId = messageInfo.cmdid;
            // The message string is turned into bytes with the platform default charset.
            // sendCustomCmdMsg decodes outgoing data the same way.
            eventHandler.onRecvCustomCmdMsg(usrId, cmdId, seq, message.getBytes());
            LogUtil.i(CLIENT_OBSERVER_TAG, "Room(id:" + roomId + ") onMessage. cmdId: " + cmdId + ", msg: " + messageInfo.msg + ", seq: " + messageInfo.seq);
        }

        @Override
        public void onParticipantJoin(String roomId, VloudUser vloudUser) {
            String remotedUid = vloudUser.getUserId();
            // Callbacks for an empty user id are ignored throughout both observers.
            if (remotedUid.equals("")) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onParticipantJoin: " + vloudUser.toString());
            // Remote streams are keyed by user id, so each user has one entry. The user id also
            // stands in as the stream id until onStreamPublished copies in the real one.
            BRTCVloudStream brtcStream = new BRTCVloudStream(remotedUid, remotedUid);
            remoteUidToStream.put(remotedUid, brtcStream);
            // Seeding volume state here puts the user in the lists that the local audio sink
            // reports.
            uidToVolumeState.put(remotedUid, new VolumeUtil.VolumeState());
            eventHandler.onRemoteUserEnterRoom(remotedUid);
        }

        @Override
        public void onParticipantLeft(String roomId, VloudUser user) {
            String remoteId = user.getUserId();
            if (remoteId.equals("")){
                return;
            }

            BRTCVloudStream stream = getStreamInfo(remoteId);
            if (stream != null) {
                // Once the entry is removed, later per-user calls for this id find nothing and
                // return early. The listener is told either way, with reason 0.
                remoteUidToStream.remove(remoteId);
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onParticipantLeft, " + user.getUserId());
            eventHandler.onRemoteUserLeaveRoom(user.getUserId(), 0);
        }

        @Override
        public void onEvicted(String roomId, VloudUser vloudUser) {
            if (vloudUser.getUserId().equals("")) {
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onEvicted, " + vloudUser.getUserId());
            // Only an eviction of the local user triggers a full leave, and it passes reason 1 to
            // onExitRoom.
            if (localUserId.equals(vloudUser.getUserId())) {
                leaveRoom(1);
            }
        }

        @Override
        public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo userRejoinedInfo) {
            LogUtil.i(CLIENT_OBSERVER_TAG, "onUserRejoined(): roomId" + roomId + ", info: " + userRejoinedInfo);
            if (eventHandler != null) {
                // A rejoin elsewhere is only reported as an exit with 0. No local teardown happens
                // here.
                eventHandler.onExitRoom(0);
            }
        }

        @Override
        public void onStreamPublished(VloudStream stream) {
            String remoteId = stream.getUserId();
            if (remoteId.equals("")){
                return;
            }
            LogUtil.i(CLIENT_OBSERVER_TAG, "onStreamPublished, uid:" + remoteId + ", stream_id:" + stream.getStreamId() + ", config:" + stream.getConfig().toString());
            BRTCVloudStream remoteStream = getStreamInfo(remoteId);
            // A stream from a user with no map entry, meaning no prior onParticipantJoin, is not
            // attached or subscribed.
            if (remoteStream == null) {
                return;
            }
            stream.addSink(new AudioSink() {
                @Override
                public void onData(ByteBuffer audioData, int sampleRate, int numberChannel, int numberFrame, int bitPerSample) {
                    if (!enableAudioVolume) { // disabled
                        return;
                    }
                    // Rewinding and switching to little-endian order lets the buffer be read from
                    // its start as 16-bit samples.
                    audioData.rewind();
                    audioData.order(ByteOrder.LITTLE_ENDIAN);
                    // Remote sinks only store the new level. The local sink reads these stored
                    // levels when it builds the report.
                    VolumeUtil.VolumeState state = VolumeUtil.ComputeLevel(audioData.asShortBuffer(), 1, uidToVolumeState.get(stream.getUserId()));
                    uidToVolumeState.put(stream.getUserId(), state);
                }
            });

            // The engine stream is attached first so that subscribe has a VloudStream to act on,
            // and the published stream id replaces the user-id placeholder.
            remoteStream.setStream(stream);
            remoteStream.getBRtcStream().setStreamId(stream.getStreamId());
            subscribe(remoteStream);
        }

        @Override
        public void onStreamUnpublished(VloudStream stream) {
            String remoteId = stream.getUserId();
            if (remoteId.equals("")) {
                return;
            }

            LogUtil.i(CLIENT_OBSERVER_TAG, "onStreamUnpublished, " + remoteId);
            BRTCVloudStream remoteStream = getStreamInfo(remoteId);
            if (remoteStream == null) {
                return;
            }

            // Just reset stream of this remote user but do not change render state.
            remoteStream.setStream(null);
        }

        @Override
        public void OnRoomError(String s) {
            LogUtil.e(CLIENT_OBSERVER_TAG, "Room error msg: " + s);
            // Error -3302 is reported. The stream is released without an unpublish step, and the
            // saved state then drives the rejoin in onRoomJoined.
            reportError(-3302, s);
            // With no local stream at the time of the error, isRoomErroring stays false, so the
            // next onRoomJoined is handled as a first join and fires onEnterRoom.
            if (null != localVloudStream) {
                oldStream = localVloudStream.getBRtcStream();
                releaseLocalStream(false);
                localVloudStream = null;
                isRoomErroring = true;
            }
        }

        @Override
        public void onReConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Reconnect finish");
            // A successful reconnect and a first connect both surface as onConnectionRecovery.
            eventHandler.onConnectionRecovery();
        }

        @Override
        public void onReConnectFailed() {
            LogUtil.e(CLIENT_OBSERVER_TAG, "Reconnect failed");
            // A failed reconnect raises onTryToReconnect and reports -3309. A failed first connect
            // instead reports the engine code and raises onConnectionLost.
            eventHandler.onTryToReconnect();
            reportError(-3309);
        }

        @Override
        public void onConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Connected");
            eventHandler.onConnectionRecovery();
        }

        @Override
        public void onConnectFailed(int code, String msg) {
            LogUtil.e(CLIENT_OBSERVER_TAG, "Connect failed, code:" + code + ", msg=" + msg);
            reportError(code, msg);
            eventHandler.onConnectionLost();
        }

        @Override
        public void onDisConnect() {
            LogUtil.i(CLIENT_OBSERVER_TAG, "Disconnect");
            eventHandler.onConnectionLost();
        }
    };

    /**
     * Registered on remote streams in subscribe and on the local stream in createLocalStream, so
     * these callbacks cover both.
     */
    private VloudStreamObserver streamObserver = new VloudStreamObserver() {

        @Override
        public void onVideoTrackAdded(VloudStream stream) {
            // Each track event passes only its own flag to availableAV and leaves the other one
            // null, so updateStreamState does not change it.
            availableAV(stream, true, null);
        }

        @Override
        public void onVideoTrackRemoved(VloudStream stream) {
            availableAV(stream, false, null);
        }

        @Override
        public void onAudioTrackAdded(VloudStream stream) {
            availableAV(stream, null, true);
        }

        @Override
        public void onAudioTrackRemoved(VloudStream stream) {
            availableAV(stream, null, false);
        }

        @Override
        public void onStreamAVStateChange(VloudStream stream, boolean hasAudio, boolean hasVideo) {
            String userId = stream.getUserId();
            // Events are ignored after leaveRoom, and also for streams with no user id.
            if (!inRoom || userId.equals("")) {
                return;
            }

            // 自己的audio、video
            if (userId.equals(localUserId)) {
                // For the local user, this callback is used only to replay an audio mute that was
                // deferred while no VloudStream existed.
                if (rePubAudio) {
                    // 重新应用本地音频的静音状态
                    muteLocalAudio(localAudioMute);
                    LogUtil.i(STREAM_OBSERVER_TAG, "muteLocalAudio: " + localAudioMute);
                    rePubAudio = false;
                }
                return;
            }

            BRTCVloudStream brtcVloudStream = getStreamInfo(userId);
            if (brtcVloudStream == null) {
                return;
            }

            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + " streamUpdate. a:" + stream.hasAudio() + ", " + hasAudio + "; v:" + stream.hasVideo() + ", " + hasVideo);
            // Remote availability is reported straight from the engine flags, with no check of the
            // mute state held on the wrapper.
            eventHandler.onUserAudioAvailable(stream.getUserId(), hasAudio);
            eventHandler.onUserVideoAvailable(stream.getUserId(), hasVideo);
        }

        @Override
        public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state) {
            if (!inRoom || stream.getUserId() == null) {
                return;
            }
            // A state with no case below is reported as Inited.
            BRTCDef.BRTCStreamState bRTCStreamState = BRTCDef.BRTCStreamState.Inited;
            switch (state) {
                case CLOSED:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Closed;
                    break;
                case CONNECTED:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Connected;
                    break;
                case DISCONNECTED:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Disconnected;
                    break;
                case FAILED:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Failed;
                    break;
                case CONNECTING:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Connecting;
                    break;
                case INITED:
                    bRTCStreamState = BRTCDef.BRTCStreamState.Inited;
                    break;
            }

            String userId = stream.getUserId();

            eventHandler.onStreamConnectionChange(userId, bRTCStreamState);
            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + ", " + stream.getStreamId() + " connection state changed to: " + state);
            // Marks the wrapper connected on its first CONNECTED event. getStreamInfo also returns
            // the local wrapper, so the local and remote first-frame notices in the mute calls
            // depend on this flag.
            if (state == VloudStreamImp.ConnectionState.CONNECTED) {
                BRTCVloudStream remoteStream = getStreamInfo(userId);
                if (remoteStream == null) {
                    return;
                }

                if (remoteStream.isConnect()) {
                    return;
                }
                remoteStream.setConnect(true);
            }
        }

        @Override
        public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
            LogUtil.i(STREAM_OBSERVER_TAG, stream.getUserId() + " stream state changed to: " + state);
        }

        @Override
        public void onStreamReport(VloudStream stream, VloudStatsReport statsReport) {
            if (!inRoom) {
                return;
            }

            // The stream's user id is passed as the key. calculateStatistics treats that key as a
            // user id when it splits local stats from remote ones.
            calculateStatistics(stream.getUserId(), statsReport);
        }

        @Override
        public void onStreamFailed(VloudStream stream, int code, String msg) {
            LogUtil.e(STREAM_OBSERVER_TAG, "!!!!! " + stream.getUserId() + " failed, code: " + code + ", message: " + msg);
        }

        @Override
        public void onRecvSEIMsg(VloudStream stream, byte[] data) {
            eventHandler.onRecvSEIMsg(stream.getUserId(), data);
        }
    };

    /**
     * Bridges local capture frames to the app's processing listener. When no listener is set,
     * frames pass through unchanged.
     */
    private IVideoFrameListener videoFrameListener = new IVideoFrameListener() {
        @Override
        public void onCapturerStarted(boolean success) {
            // Capturer start and stop map to GL context creation and destruction. The success flag
            // is not checked.
            if (brtcVideoFrameListener != null) {
                brtcVideoFrameListener.onGLContextCreated();
            }
        }

        @Override
        public VideoFrame onProcessVideoFrame(VideoFrame videoFrame) {
            VideoFrame convertedFrame = videoFrame;
            if (brtcVideoFrameListener != null) {
                BRTCVideoFrame brtcVideoFrame = VideoFrameConverter.convertToBRTCVideoFrame(videoFrame);
                // If the frame cannot be converted, the original frame is sent on unprocessed.
                if (brtcVideoFrame == null) {
                    return videoFrame;
                }
                try {
                    // The clone is the output frame the listener writes into. The original is kept
                    // so its texture id can be compared afterwards.
                    BRTCVideoFrame processedBRTCVideoFrame = (BRTCVideoFrame) brtcVideoFrame.clone();
                    brtcVideoFrameListener.onProcessVideoFrame(brtcVideoFrame, processedBRTCVideoFrame);
                    // If the listener left the texture id unchanged, textureType is set to 1
                    // before the frame is converted back.
                    if (brtcVideoFrame.texture.textureId == processedBRTCVideoFrame.texture.textureId) {
                        processedBRTCVideoFrame.texture.textureType = 1;
                    }
                    // Converts back with the beauty manager's I420 handler and YUV converter. A
                    // null result, or a failed clone, falls through to returning the original
                    // frame.
                    convertedFrame = VideoFrameConverter.convertBRTCToVideoFrame(processedBRTCVideoFrame,
                            VloudClient.getVloudBeautyManager().getI420Handler(),
                            VloudClient.getVloudBeautyManager().getYuvConverter());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (convertedFrame != null) {
                    return convertedFrame;
                }
            }
            return videoFrame;
        }

        @Override
        public void onCapturerStopped() {
            if (brtcVideoFrameListener != null) {
                brtcVideoFrameListener.onGLContextDestroy();
            }
        }
    };
    private BRTCListener.BRTCVideoFrameListener brtcVideoFrameListener;

    /**
     * A successful switch records the new facing and reapplies the local mirror. A failure reports
     * -1316 and leaves mCameraFacing unchanged.
     */
    private CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFront) {
            mCameraFacing = isFront ? CameraFacing.FRONT : CameraFacing.BACK;
            updateLocalViewMirror();
        }

        @Override
        public void onCameraSwitchError(String msg) {
            LogUtil.e(TAG, "Camera switch error: " + msg);
            reportError(-1316, msg);
        }
    };

    /**
     * Tag prefixes whose native log lines are dropped. The native loggable checks them after the
     * level filter.
     */
    private final String[] nativeTagBlacklist = new String[]{
            "turn_port",
            "p2p_transport",
            "dtls_srtp_transport",
            "channel",
            "basic_port_allocator",
            "acm_receiver",
            "remote_ntp_time_estimator",
            "audio_device_buffer",
            "video_render_frames",
    };

    /**
     * Remote wrappers keyed by user id. The ConcurrentHashMap iterators in leaveRoom and the
     * mute-all calls tolerate puts and removes made during iteration.
     */
    private ConcurrentHashMap<String, BRTCVloudStream> remoteUidToStream = new ConcurrentHashMap<String, BRTCVloudStream>();
    /**
     * Level accumulators for the local user and every joined remote user. The local audio sink
     * reads them all to build each onUserVoiceVolume list.
     */
    private ConcurrentHashMap<String, VolumeUtil.VolumeState> uidToVolumeState = new ConcurrentHashMap<String, VolumeUtil.VolumeState>();

    /**
     * The id is exposed by getId. toString returns the type label shown in logs.
     */
    public enum CameraFacing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK"),
        ;

        CameraFacing(int id, String type) {
            this.id = id;
            this.type = type;
        }

        private int id;
        private String type;

        @Override
        public String toString() {
            return type;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Filled by calculateStatistics under statisticsLock and emptied by timerStatistics. Totals
     * are overwritten by each report, while the per-stream arrays keep growing until they are
     * drained.
     */
    private BRTCStatistics statistics = new BRTCStatistics();

    private VloudRTC(BRTCInternalParams params) {
        super(params, "BBRTC");
        // The arrays must exist before any stats report arrives, because calculateStatistics
        // appends to them directly.
        statistics.localArray = new ArrayList<>();
        statistics.remoteArray = new ArrayList<>();
        // Extra parameters are applied before init runs, so the native_log enable flag is already
        // set when init decides whether to install the native loggable. client is still null at
        // this point, so comments is only stored.
        setExtraParameters(params.extraParams);
    }

    public static VloudRTC createVloudRTC(BRTCInternalParams params) {
        // The constructor is private, so every instance is built here and init always runs on the
        // constructed object.
        VloudRTC rtc = new VloudRTC(params);
        rtc.init();
        return rtc;
    }

    // BRTC接口定义
    public VloudBeautyManager getVloudBeautyManager() {
        return VloudClient.getVloudBeautyManager();
    }

    // BRTC接口定义
    public boolean isFrontCamera() {
        return mCameraFacing == CameraFacing.FRONT;
    }

    @Override
    public void setListener(BRTCListener listener) {
        // Each call makes a new wrapper around mainHandler and passes it to screenCapture, so
        // screen-share events reach the current listener.
        eventHandler = new MainThreadProxyEventHandler(mainHandler, listener);
        if (screenCapture != null) {
            screenCapture.setEventHandler(eventHandler);
        }
    }

    @Override
    public void destroy() {
        LogUtil.i(TAG, "destroy");
        if (handlerThread != null && handler != null) {
            // Teardown is posted so that it runs after work already queued on handler. The pending
            // statistics run is cancelled straight away, after the post.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (vloudSniffer != null) {
                        vloudSniffer.stop();
                        LogUtil.i(TAG, "VloudSniffer stopped");
                    }
                    if (client != null) {
                        VloudClient.destroy(client);
                        client = null;
                        LogUtil.i(TAG, "VloudClient destroy finished");
                    }

                    // Releases globals after the client is destroyed, pairing with initGlobals in
                    // init. The map and the listener are then set to null.
                    VloudClient.uninitGlobals();
                    remoteUidToStream.clear();
                    remoteUidToStream = null;
                    eventHandler = null;
                }

            });
            handler.removeCallbacks(statisticsProcess);
        }
        super.destroy();
    }

    /**
     * 加入自己的房间
     *
     * @param brtcParams
     * @note 该方法是异步执行，调用后务必关注 onEnterRoom() 回调
     */
    @Override
    public void joinRoom(final BRTCDef.BRTCParams brtcParams) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                final BRTCInternalParams params = (BRTCInternalParams) brtcParams;
                // Drops remote wrappers left from a previous session before the new join.
                remoteUidToStream.clear();
                localUserId = params.userId;
                roomId = params.roomId;
                token = params.token;
                // The ids are stored before they are checked. A missing user id reports -3319 and
                // a missing token reports -2001, and neither case joins.
                if (null == params.userId) {
                    reportError(-3319);
                    return;
                }
                if (null == params.token) {
                    reportError(-2001);
                    return;
                }
                config = new JoinConfig();
                config.roomId = params.roomId;
                config.userId = params.userId;
                config.platform = "Android";
                config.version = "1.1.4";
                config.customInfo = getJoinCustomConfig(comments);
                config.videoLoss = params.videoLoss;
                config.audioLoss = params.audioLoss;
                config.downVideoLoss = params.downVideoLoss;
                config.downAudioLoss = params.downAudioLoss;

                config.videoFrameRate = params.videoFrameRate;
                config.videoInterval = params.videoInterval;
                config.audioInterval = params.audioInterval;
                config.retryInterval = params.retryInterval;
                config.retryTimes = params.retryTimes;
                config.proxiesInfo = params.services;
                config.timestampDiff = params.timestampDiff;
                config.isSpeedConnect = params.isSpeedConnect;
                // Redundancy is overridden only when params gives a nonzero value. Otherwise the
                // value 10 set in init stays in force.
                if (0 != params.audioRedundancy) {
                    VloudClient.setOpusEncodeRedundancy(params.audioRedundancy);
                }
                client.joinRoom(config, params.token);
                // inRoom is set when the join is requested, before onRoomJoined confirms it. The
                // local wrapper starts empty; its VloudStream is built when local media is unmuted
                // or the preview starts.
                inRoom = true;
                localVloudStream = new BRTCVloudStream(localUserId, localStreamId);
                uidToVolumeState.put(localUserId, new VolumeUtil.VolumeState());

                // Starts the statistics loop. timerStatistics first cancels any pending run, so
                // joining again does not start a second loop.
                timerStatistics();

                // vloud sniffer
                final String apiUrl = params.apiUrl;
                // The sniffer runs only with a non-empty apiUrl. destroy stops it.
                if (apiUrl != null && !apiUrl.isEmpty()) {
                    vloudSniffer = new VloudSniffer(apiUrl);
                    vloudSniffer.start();
                }
            }

        });
    }

    /**
     * Tears down in this order: local render and stream with unpublish, then each remote stream,
     * then the client leave, then onExitRoom. Remote map entries stay until the next joinRoom
     * clears them.
     */
    private void leaveRoom(final int reason) {
        LogUtil.i(TAG, "leaveRoom, reason:" + reason);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 停止推流/截屏
                if (localVloudStream != null) {
                    // 停止渲染画面
                    localVloudStream.renderCanvas(null, null);
                    releaseLocalStream(true);
                    localVloudStream = null;
                }

                // 停止拉流
                if (remoteUidToStream != null) {
                    for (Map.Entry<String, BRTCVloudStream> entry : remoteUidToStream.entrySet()) {
                        VloudStream stream = entry.getValue().getStream();
                        // Each remote is unrendered first. Report, unsubscribe and removal are
                        // attempted only when an engine stream is attached, and a failure on one
                        // stream does not stop the loop.
                        entry.getValue().renderCanvas(null, null); // 停止渲染画面
                        if (null != stream) {
                            try {
                                stream.stopReportStatus();
                                stream.unSubscribe();
                                client.removeStream(stream);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                inRoom = false;
                client.leaveRoom();
                eventHandler.onExitRoom(reason);
            }
        });
    }

    /**
     * 离开房间
     */
    @Override
    public void leaveRoom() {
        leaveRoom(0);
    }

    /**
     * BRTC audioQuality: {@link BRTCDef.BRTCAudioQuality}
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void startLocalAudio(BRTCDef.BRTCAudioQuality audioQuality) {
        LogUtil.i(TAG, "startLocalAudio: " + audioQuality);
        // Only records the quality. It takes effect at the next createLocalStream, through
        // startLocalAudio and the Music processing switch.
        this.audioQuality = audioQuality;
    }

    @Override
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");
    }

    /**
     * 本地音频静音
     *
     * @param mute
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteLocalAudio(final boolean mute) {
        LogUtil.i(TAG, "muteLocalAudio: " + mute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Muting is always allowed. Unmuting needs hasAudioPurview(), and otherwise
                // reports -1317 without changing any state.
                if (mute || hasAudioPurview()) {
                    if (localVloudStream == null) {  // 还没推流
                        return;
                    }
                    BRTCStream brtcStream = localVloudStream.getBRtcStream();
                    if (brtcStream == null) {
                        return;
                    }

                    // This may publish or release the whole stream. For example, with video
                    // already muted, muting audio flips living to false and releases the
                    // VloudStream, so localStream below is null and rePubAudio defers the state.
                    muteLocalBRtcStreamAV(brtcStream, true, mute);

                    VloudStream localStream = localVloudStream.getStream();
                    if (localStream != null) {
                        try {
                            localStream.enableAudio(!mute); //如果mute,disable,反之,enable
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        rePubAudio = true;
                        LogUtil.i(TAG, "muteLocalAudio VloudStream is null!!!");
                    }

                    // Once the wrapper is connected, every mute or unmute call raises
                    // onSendFirstLocalAudioFrame again, not just the first.
                    if (localVloudStream.isConnect()) {
                        eventHandler.onSendFirstLocalAudioFrame();
                    }
                    localAudioMute = mute;
                } else {
                    reportError(-1317);
                }
            }
        });
    }

    /**
     * 本地视频画面 mute
     *
     * @param mute
     * @note 同一房间中的其他用户会收到 userVideoAvailable 回调通知。
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteLocalVideo(final boolean mute) {
        LogUtil.i(TAG, "muteLocalVideo: " + mute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same flow as muteLocalAudio. Unmuting needs hasVideoPurview() and otherwise
                // reports -1314. A video change with no VloudStream is not deferred.
                if (mute || hasVideoPurview()) {
                    if (localVloudStream == null) {  // 还没推流
                        return;
                    }
                    BRTCStream brtcStream = localVloudStream.getBRtcStream();
                    if (brtcStream == null) {
                        return;
                    }

                    muteLocalBRtcStreamAV(brtcStream, false, mute);

                    VloudStream localStream = localVloudStream.getStream();
                    if (localStream != null) {
                        try {
                            localStream.enableVideo(!mute);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    if (localVloudStream.isConnect()) {
                        eventHandler.onSendFirstLocalVideoFrame(0);
                    }

                    localVideoMute = mute;
                } else {
                    reportError(-1314);
                }
            }
        });
    }

    /**
     * muteRemoteAudio
     *
     * @param userId
     * @param mute
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteRemoteAudio(final String userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteAudio: uid:" +userId+ ", mute:"+mute +", isAudioAllMute:"+isAudioAllMute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }
                // The all-mute flag wins. With isAudioAllMute set, muteRemoteAudio(uid, false)
                // still mutes, while audioMutes records the requested false.
                boolean setMute = isAudioAllMute ? true : mute;
                muteRemoteAudioStreamInternal(stream, setMute);

                // Once the stream is connected, each call raises onFirstAudioFrame for that user.
                if (stream.isConnect()) {
                    eventHandler.onFirstAudioFrame(stream.getBRtcStream().getUserId());
                }
                boolean oldVideoMute = videoMutes.containsKey(userId) ? videoMutes.get(userId) : false;
                audioMutes.put(userId, mute);
                // Returns early when the new request equals the last one recorded, so
                // lastAudioMutes changes only when the value differs.
                if (lastAudioMutes.containsKey(userId) && audioMutes.containsKey(userId) &&
                        (lastAudioMutes.get(userId).equals(audioMutes.get(userId)))) {
                        return;
                }
		lastAudioMutes.put(userId, mute);
            }
        });
    }

    /**
     * muteRemoteVideoStream
     *
     * @param userId
     * @param mute
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteRemoteVideoStream(final String userId, final boolean mute) {
        LogUtil.i(TAG, "muteRemoteVideoStream, uid:" +userId+ ", mute:"+mute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    LogUtil.w(TAG, "Not found stream info by id(" + userId + "), cannot set video mute state");
                    return;
                }
                boolean setMute = isVideoAllMute ? true : mute;
                muteRemoteVideoStreamInternal(stream, setMute);

                boolean oldAudioMute = audioMutes.containsKey(userId) ? audioMutes.get(userId) : false;
                videoMutes.put(userId, mute);
                if (lastVideoMutes.containsKey(userId) && videoMutes.containsKey(userId) &&
                    (lastVideoMutes.get(userId).equals(videoMutes.get(userId)))){
                    return;
                }
		lastVideoMutes.put(userId, mute);
            }
        });
    }

    /**
     * muteAllRemoteAudio
     *
     * @param mute
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudio: " + mute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Applies the value to every remote stream and overrides per-user choices.
                // audioMutes is seeded only for users that have no entry yet.
                isAudioAllMute = mute;

                // streams
                for (Map.Entry<String, BRTCVloudStream> entry : remoteUidToStream.entrySet()) {
                    muteRemoteAudioStreamInternal(entry.getValue(), mute);
                    String userId = entry.getValue().getBRtcStream().getUserId();
                    boolean oldVideoMute = videoMutes.containsKey(userId) ? videoMutes.get(userId) : false;
                    if (!audioMutes.containsKey(userId)) {
                        audioMutes.put(userId, mute);
                    }
                }
            }
        });
    }

    /**
     * setRemoteAudioVolume
     *
     * @param userId
     * @param volume
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setRemoteAudioVolume(final String userId, final int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume: uid:"+userId+", volume:"+volume);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }

                VloudStream vloudStream = stream.getStream();
                if (vloudStream == null) {
                    return;
                }

                // The volume is passed to the engine unchanged. Users with no attached stream are
                // skipped.
                vloudStream.setVolume(volume);
            }
        });
    }

    /**
     * muteAllRemoteVideoStreams
     *
     * @param mute
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void muteAllRemoteVideoStreams(final boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteVideoStreams: " + mute);
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Like the audio variant, this applies the value to every remote stream, but it
                // leaves videoMutes unchanged.
                isVideoAllMute = mute;

                // streams
                for (Map.Entry<String, BRTCVloudStream> entry : remoteUidToStream.entrySet()) {
                    muteRemoteVideoStreamInternal(entry.getValue(), mute);
                    String userId = entry.getValue().getBRtcStream().getUserId();
                    boolean oldAudioMute = audioMutes.containsKey(userId) ? audioMutes.get(userId) : false;
                }
            }
        });
    }

    /**
     * setVideoEncoderParam
     *
     * @param config
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setVideoEncoderParam(final BRTCSendVideoConfig config) {
        if (null == handler) {
            return;
        }

        // This is a reference comparison. Passing the same object again is ignored, even if its
        // fields were edited since the last call.
        if (videoConfig == config) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                videoConfig = config;

                // A live local stream is rebuilt at once: it is released with unpublish, created
                // with the new config on the same capturer, published, and the saved audio mute is
                // restored. With no stream, the config waits for the next creation.
                if (localVloudStream != null && localVloudStream.getStream() != null) {
                    releaseLocalStream(true);
                    if (createLocalStream(createVideoCapturer())) {
                        client.addStream(localVloudStream.getStream());
                        localVloudStream.getStream().publish();
                        localVloudStream.getStream().enableAudio(!localAudioMute);
                    } else {
                        LogUtil.e(TAG, "Failed to create local video stream");
                    }
                }
            }
        });
    }

    /**
     * setAudioEncoderConfiguration
     *
     * @param config
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setAudioEncoderConfiguration(BRTCSendAudioConfig config) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The config only takes effect when the next local stream is built. createConfig
                // also supplies defaults when it is null.
                audioConfig = config;

                if (null != audioConfig) {
                  LogUtil.i(TAG, "Set audio encoder config: " + audioConfig.toString());
                }
            }
        });
    }

    /**
     * BRTCVideoView localCanvasView: {@link BRTCVideoView}
     *
     * @param front
     * @param canvasView
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void startLocalPreview(final boolean front, final BRTCVideoView canvasView) {
        // setupCanvas and renderCanvas both cast to BRTCAdaptCanvas, so other view types are
        // rejected up front.
        if (!(canvasView instanceof BRTCAdaptCanvas)) {
            LogUtil.e(TAG, "Wrong canvas type, should be BRTCAdaptCanvas");
            return;
        }

        // Facing and canvas are recorded on the calling thread, so createCameraCapturer, the
        // mirror update and rejoin recovery all see them.
        mCameraFacing = front ? CameraFacing.FRONT : CameraFacing.BACK;
        localCanvas = canvasView;

        mOrientationEventListener.enable();

        if (null == mainHandler) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The view work runs on the main thread. Stream creation and rendering then run on
                // handler, after earlier queued calls.
                setupCanvas(canvasView);
                updateLocalViewMirror();

                if (null == handler) {
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fails before joinRoom, since no wrapper exists yet. If a stream already
                        // exists, createLocalStream returns true without changing it and the
                        // preview reuses it.
                        if (!createLocalStream(createVideoCapturer())) {
                            LogUtil.e(TAG, "Failed to create local stream, cannot start preview");
                            return;
                        }

                        try {
                            localVloudStream.getStream().preview();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        // A new FirstRenderListener raises onFirstVideoFrame once, with the
                        // rotated frame size and stream type 0.
                        localVloudStream.renderCanvas(((BRTCAdaptCanvas) canvasView).getCanvas(),
                                new FirstRenderListener(new RenderCallback() {
                                    @Override
                                    public void onFrameSize(int wh, int ht) {
                                        eventHandler.onFirstVideoFrame(localUserId, 0, wh, ht);
                                    }
                                }));
                    }
                });

            }
        });
    }

    /**
     * stopLocalPreview
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void stopLocalPreview() {
        // Runs on the calling thread, not on handler. It clears both capturer and enumerator, so
        // the next preview opens the camera again with the current facing.
        mOrientationEventListener.disable();
        try {
            if (localVloudStream == null) {
                return;
            }
            VloudStream stream = localVloudStream.getStream();
            if (stream != null) {
                stream.unPreview();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (localVloudStream != null) {
            localVloudStream.renderCanvas(null, null);
        }

        if (null != cameraCapturer) {
            try {
                cameraCapturer.stopCapture();
                cameraCapturer = null;
            } catch (Exception e) {
                LogUtil.e(TAG, "Exception when stop camera capture: " + e.getMessage());
                e.printStackTrace();
                // When stopCapture throws, cameraCapturer keeps its value and the calling thread's
                // interrupt flag is set.
                Thread.currentThread().interrupt();
            }
        }
        cameraEnumerator = null;
    }

    /**
     * Maps the mode to view flags: 1 is horizontal, 2 is vertical, 3 is both, and 0, null or any
     * other value is none. The flags are applied only when a local canvas exists.
     */
    private void updateLocalViewMirror() {
        boolean isVertical = false;
        boolean isHorizontal = false;

        // 更新localview视图的镜像模式
        if (localCanvas == null) {
            if (screenCapture != null && screenCapture.getEnable()) {
                return;
            }
        }

        if (mLocalVideoMirrormode == null) {
            isVertical = false;
            isHorizontal = false;
        } else if (mLocalVideoMirrormode.getMode() == 0) {
            isVertical = false;
            isHorizontal = false;
        } else if (mLocalVideoMirrormode.getMode() == 1) {
            isHorizontal = true;
        } else if (mLocalVideoMirrormode.getMode() == 2) {
            isVertical = true;
        } else if (mLocalVideoMirrormode.getMode() == 3) {
            isHorizontal = true;
            isVertical = true;
        }

        if (localCanvas != null) {
            localCanvas.setMirror(isHorizontal, isVertical);
        }
    }

    /**
     * setLocalViewMirror
     *
     * @param localVideoMirrorMode: {@link BRTCVideoMirrorMode}
     * @sdk Android
     * @api BRTC
     */

    @Override
    public void setLocalViewMirror(BRTCVideoMirrorMode localVideoMirrorMode) {
        // The mode is always stored, and is applied to the local canvas once one exists.
        mLocalVideoMirrormode = localVideoMirrorMode;
        if (localCanvas != null) {
            updateLocalViewMirror();
        }
    }

    /**
     * setRemoteViewMirror
     *
     * @param streamTpe: {@link BRTCDef.BRTCVideoStreamType}
     * @param mirror
     * @sdk Android
     * @api BRTC
     */

    @Override
    public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamTpe, final BRTCDef.BRTCVideoMirrorType mirror) {
        // Only users that already have views from startRemoteView are affected. Big uses slot 0,
        // Sub uses slot 1, and other types do nothing. Only the horizontal flip is set.
        if (remoteCancasMap.containsKey(userId)) {
            BRTCVideoView[] bRTCVideoViews = remoteCancasMap.get(userId);
            BRTCVideoView canvas = null;

            if (streamTpe == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                canvas = bRTCVideoViews[0];
            } else if (streamTpe == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
                canvas = bRTCVideoViews[1];
            }

            if (canvas != null) {
                boolean isMirror = false;
                if (mirror == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable) {
                    isMirror = true;
                } else if (mirror == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeDisable) {
                    isMirror = false;
                }

                canvas.setMirror(isMirror, false);
            }
        }
    }

    /**
     * startRemoteView
     *
     * @param userId
     * @param streamType
     * @param canvasView
     * @sdk Android
     * @api BRTC
     */

    @Override
    public void startRemoteView(final String userId, final int streamType, final BRTCVideoView canvasView) {
        if (!(canvasView instanceof BRTCAdaptCanvas)) {
            return;
        }

        if (mainHandler == null) {
            LogUtil.e(TAG, "mainHandler is null");
            return;
        }

        BRTCVideoView[] bRTCVideoViews = null;
        // The pair is created on first use and reused after that, so registering a Sub view keeps
        // an earlier Big one. The map is updated on the calling thread.
        if (!remoteCancasMap.containsKey(userId)) {
            bRTCVideoViews = new BRTCVideoView[2];
        } else {
            bRTCVideoViews = remoteCancasMap.get(userId);
        }

        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue()) {
            bRTCVideoViews[0] = canvasView;
        } else if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
            bRTCVideoViews[1] = canvasView;
        }

        remoteCancasMap.put(userId, bRTCVideoViews);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setupCanvas(canvasView);

                if (null == handler) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the user has no entry when this runs, the view is set up but not
                        // rendered, while remoteCancasMap keeps it.
                        BRTCVloudStream stream = getStreamInfo(userId);
                        if (null == stream) {
                            LogUtil.e(TAG, "get remote stream failed");
                            return;
                        }
                        stream.renderCanvas(((BRTCAdaptCanvas) canvasView).getCanvas(),
                                new FirstRenderListener(new RenderCallback() {
                                    @Override
                                    public void onFrameSize(int wh, int ht) {
                                        eventHandler.onFirstVideoFrame(userId, streamType, wh, ht);
                                    }
                                }));
                    }
                });
            }
        });
    }

    /**
     * BRTCVideoFillMode videoMode: {@link BRTCDef.BRTCVideoFillMode}
     *
     * @param renderMode
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setLocalRenderMode(final BRTCDef.BRTCVideoFillMode renderMode) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both the render mode and the rotation are dropped unless the local wrapper
                // exists. They are recorded in fields only after being applied.
                if (localVloudStream != null) {
                    localVloudStream.setRenderMode(renderMode);
                    videoMode = renderMode;
                }
            }
        });
    }

    /**
     * setRemoteRenderMode
     *
     * @param renderMode
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setRemoteRenderMode(final String userId, final BRTCDef.BRTCVideoFillMode renderMode) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }
                stream.setRenderMode(renderMode);
            }
        });
    }

    /**
     * BRTCVideoView localCanvasView: {@link BRTCVideoView}
     * BRTCVideoRotation rotation: {@link BRTCDef.BRTCVideoRotation
     * }
     *
     * @param rotation
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setLocalViewRotation(final int rotation) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (localVloudStream != null) {
                    localVloudStream.setRenderRotation(rotation);
                    localRotation = rotation;
                }
            }
        });
    }

    /**
     * setRemoteViewRotation
     *
     * @param rotation
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setRemoteViewRotation(final String userId, final int rotation) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }

                stream.setRenderRotation(rotation);
            }
        });
    }

    /**
     * 切换自己视角流（大流和小流）
     *
     * @param userId
     * @param canvasView
     * @param streamType
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void updateRemoteView(final String userId, BRTCVideoView canvasView, final BRTCDef.BRTCVideoStreamType streamType) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    LogUtil.e(TAG, "update remote boom Stream failed");
                    return;
                }

                try {
                    VloudStream vloudStream = stream.getStream();
                    if (vloudStream == null) {
                        LogUtil.e(TAG, "update remote stream failed");
                        return;
                    }

                    // The layer is switched only when the stream carries more than one video
                    // layer. Big maps to 1 and anything else to 0, the same mapping
                    // setRemoteVideoStreamType uses.
                    if (vloudStream.getConfig().getVideoStreamCount() > 1) {
                        stream.setType(streamType);
                        int streamID = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig ? 1 : 0;
                        vloudStream.toggleVideoStream(streamID);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                // Rendering is rebound whether or not the layer changed. canvasView must be a
                // BRTCAdaptCanvas, since it is cast here.
                stream.renderCanvas(((BRTCAdaptCanvas) canvasView).getCanvas(),
                        new FirstRenderListener(new RenderCallback() {
                            @Override
                            public void onFrameSize(int wh, int ht) {
                                eventHandler.onFirstVideoFrame(userId, 0, wh, ht);
                            }
                        }));
            }
        });
    }

    /**
     * BRTCVideoView canvasView: {@link BRTCVideoView}
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void stopRemoteView(final String userId, int streamType) {
        if (null == handler) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }

                // Unbinds the user's wrapper as a whole. The subscription and the remoteCancasMap
                // entry stay.
                stream.renderCanvas(null, null);
            }
        });
    }

    /**
     * 开启大小画面双路编码模式
     *
     * @param enable
     * @param smallVideoConfig
     * @sdk Android
     * @api BRTC
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig smallVideoConfig) {
        if (null == handler) {
            return -1;
        }
        // The small layer must be strictly smaller in both dimensions: 320x180 under 640x360
        // returns 0, but 320x360 returns -1. It is stored before this check and takes effect at
        // the next stream creation.
        if (enable) {
            this.smallVideoConfig = smallVideoConfig;
            if (videoConfig.resolution.width <= smallVideoConfig.resolution.width ||
                    videoConfig.resolution.height <= smallVideoConfig.resolution.height) {
                return -1;
            }
            return 0;
        } else {
            this.smallVideoConfig = null;
            return 0;
        }
    }

    /**
     * 设置要订阅的远端视频流类型（大流或小流）。
     *
     * @param userId
     * @param streamType
     * @sdk Android
     * @api BRTC
     */
    @Override
    public int setRemoteVideoStreamType(final String userId, BRTCDef.BRTCVideoStreamType streamType) {
        if (null == handler) {
            return -1;
        }
        // Returns 0 as soon as the work is posted. A missing user or a single-layer stream is not
        // reported back to the caller.
        handler.post(new Runnable() {
            @Override
            public void run() {
                BRTCVloudStream stream = getStreamInfo(userId);
                if (stream == null) {
                    return;
                }

                try {
                    VloudStream vloudStream = stream.getStream();
                    if (vloudStream == null) {
                        return;
                    }

                    if (vloudStream.getConfig().getVideoStreamCount() > 1) {
                        stream.setType(streamType);
                        int streamID = (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) ? 1 : 0;
                        vloudStream.toggleVideoStream(streamID);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

        return 0;
    }

    /**
     * setVideoEncoderMirror
     *
     * @param mirror
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        // Applies only to a live local stream, and otherwise does nothing. true means horizontal
        // mirroring. The recorded mode is reapplied each time the stream is published.
        if (localVloudStream != null) {
            VloudStream stream = localVloudStream.getStream();
            if (stream != null) {
                VloudStream.EncMirrorMode encVideoMirrormode = VloudStream.EncMirrorMode.NO_MIRROR;
                if (mirror) {
                    encVideoMirrormode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                }
                stream.setVideoEncoderMirror(encVideoMirrormode);
                mEncVideoMirrormode = encVideoMirrormode;
            }
        }
    }

    /**
     * setVideoEncoderRotation
     *
     * @param rotation:{@link BRTCDef.BRTCVideoRotation}
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        if (mGsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            // 如果启用了自动gsensor方向，则忽略这个API的设置
            return;
        }

        // Stored even with no stream, so that createLocalStream reapplies it to the next stream
        // through this same method.
        mVideoEncoderRotation = rotation;
        if (localVloudStream != null) {
            VloudStream stream = localVloudStream.getStream();
            if (stream != null) {
                // Any rotation not matched below encodes at 0.
                VloudStream.EncRotationMode mode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
                if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                    mode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                    mode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                    mode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                }
                stream.setVideoEncoderRotation(mode);
            }
        }
    }

    /**
     * setVideoMuteImage
     * 把一张图片设置到视频帧上
     *
     * @param bitmap:
     * @param fps
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setVideoMuteImage(Bitmap bitmap, int fps) {
        // The image is stored only once it has been applied to a live stream. Each new stream gets
        // the stored bitmap, null at first, and the stored fps.
        if (localVloudStream != null) {
            VloudStream stream = localVloudStream.getStream();
            if (stream != null) {
                stream.setVideoMuteImage(bitmap, fps);
                mVideoBitmap = bitmap;
                mVideoBitmapFps = fps;
            }
        }
    }

    @Override
    public void renewToken(String userSig) {
        // Runs on the calling thread and updates the stored token and the client at once.
        token = userSig;
        client.refreshToken(userSig);
    }

    /**
     * 设置网络质量控制(流畅、清晰)
     *
     * @param param: {@link BRTCDef.BRTCNetworkQosParam}
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
        // Takes effect at the next createConfig; an existing stream is not changed.
        brtcVideoQosPreference = param.preference;
    }

    @Override
    public void switchCamera() {
        if (null != cameraCapturer) {
            // The result arrives in cameraSwitchHandler, which updates mCameraFacing.
            cameraCapturer.switchCamera(cameraSwitchHandler);
        }
    }

    /**
     * 切换摄像头
     *
     * @param userFrontCamera
     * <p>
     * true表示使用前摄像头，false表示使用后摄像头。
     * @note 返回值： 0： 无需切换，1： 已发起切换
     * @sdk Android
     * @api BRTC
     */
    public int switchCamera(boolean userFrontCamera) {
        // Compares against the recorded facing. It returns 1 whenever the facing differs, even
        // when no capturer is open and switchCamera does nothing.
        if (mCameraFacing == (userFrontCamera ? CameraFacing.FRONT : CameraFacing.BACK)) {
            LogUtil.d(TAG, "Does not need to switch, now is " + mCameraFacing.toString());
            return 0;
        }
        switchCamera();
        return 1;
    }

    /**
     * 判断是否支持摄像头变焦
     *
     * @note 手机摄像头变焦缩放
     * @sdk Android
     * @api BRTC
     */
    @Override
    public boolean isCameraZoomSupported() {
        // The camera query and control methods all return false or 0 while no capturer is open.
        return null == cameraCapturer ? false : cameraCapturer.isCameraZoomSupported();
    }

    /**
     * 获取摄像头支持的最大焦距
     *
     * @sdk Android
     * @api BRTC
     */
    public float getCameraZoomMaxRatio() {
        return null == cameraCapturer ? 0 : cameraCapturer.getCameraZoomMaxRatio();
    }

    /**
     * 设置摄像头焦距
     *
     * @param distance
     * @note 若要获取系统支持的最大焦距值，可以看看getCameraZoomMaxRatio 这个接口
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setZoom(int distance) {
        if (null != cameraCapturer) {
            cameraCapturer.setZoom(distance);
        }
    }

    /**
     * 判断是否支持补光灯
     *
     * @note 手机闪光灯接口
     * @sdk Android
     * @api BRTC
     */
    @Override
    public boolean isCameraTorchSupported() {
        return null == cameraCapturer ? false : cameraCapturer.isCameraTorchSupported();
    }

    /**
     * 打开/关闭闪光灯
     *
     * @param enable
     * @sdk Android
     * @api BRTC
     */
    @Override
    public boolean enableTorch(boolean enable) {
        return null == cameraCapturer ? false : cameraCapturer.enableTorch(enable);
    }

    /**
     * 获取是否启用自动对焦的状态。
     *
     * @note 未开启摄像头返回false。
     * @sdk Android
     * @api BRTC
     */
    public boolean isCameraAutoFocusEnable() {
        return null == cameraCapturer ? false : cameraCapturer.isAutoFocusEnable();
    }

    /**
     * 设置是否启用自动对焦。
     *
     * @param enable
     * @note 未开启摄像头时返回0。
     * @sdk Android
     * @api BRTC
     */
    public int enableCameraAutoFocus(boolean enable) {
        return null == cameraCapturer ? 0 : cameraCapturer.enableCameraAutoFocus(enable);
    }

    /**
     * 设置摄像头的焦点。
     *
     * @param x
     * @param y
     * <p>
     * x、y是预览界面点击的坐标。
     * @note 未开启摄像头时返回0。
     * @sdk Android
     * @api BRTC
     */
    public int setFocusPosition(int x, int y) {
        return null == cameraCapturer ? 0 : cameraCapturer.setCameraFocusPosition(x, y);
    }


    /**
     * snapShotVideo
     *
     * @param userId
     * @param listener
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void snapShotVideo(final String userId, final BRTCListener.BRTCSnapShotListener listener) {
        VloudStream stream = null;
        // The local stream is used when the id is the local user's, and otherwise the remote one.
        // With no attached stream the listener is never called.
        if (userId.equals(localUserId) && localVloudStream != null) {
            stream = localVloudStream.getStream();
        } else if (remoteUidToStream.get(userId) != null) {
            stream = remoteUidToStream.get(userId).getStream();
        }
        if (stream != null) {
            final VloudStream finalStream = stream;
            // A one-shot sink: the first frame is encoded to JPEG at quality 100, decoded to a
            // Bitmap and delivered, and then the sink removes itself.
            stream.addRender(new VideoSink() {
                @Override
                public void onFrame(VideoFrame videoFrame) {
                    byte[] array = Utils.videoFrameToJpegByteArray(videoFrame, 100);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                    listener.onSnapShotVideo(userId, bitmap);
                    finalStream.removeRender(this);
                }
            });
        }
    }

    /**
     * setAudioRoute
     *
     * @param route
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        LogUtil.i(TAG, "setAudioRoute: " + route.name());
        // Only speakerphone and earpiece change the flag. Any other route reapplies the current
        // isSpeakerOn.
        switch (route) {
            case BRTCAudioModeSpeakerphone:
                isSpeakerOn = true;
                break;
            case BRTCAudioModeEarpiece:
                isSpeakerOn = false;
                break;
            default:
                break;
        }
        audioModeManger.setSpeakerPhoneOn(isSpeakerOn);
    }

    /**
     * setSystemVolumeType
     *
     * @param voltype
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType voltype) {
        // Auto and VOIP both pass 2 and Media passes 1. Any other type makes no call.
        switch (voltype) {
            case BRTCSystemVolumeTypeAuto:
            case BRTCSystemVolumeTypeVOIP:
                client.setSystemVolumeType(2);
                break;
            case BRTCSystemVolumeTypeMedia:
                client.setSystemVolumeType(1);
                break;
        }
    }

    /**
     * int interval, boolean enable_vad
     *
     * @param interval
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        // Intervals of 100 or more are used as given, 1 to 99 become 100, and 0 or less turns
        // reporting off. For example, 50 becomes 100 ms, which is a resultLimit of 10.
        if (interval >= 100) { // valid
            enableAudioVolume = true;
            audioVolumeIntervalMs = interval;
        } else if (interval > 0 && interval < 100) { // in (0, 100)
            enableAudioVolume = true;
            audioVolumeIntervalMs = 100;
        } else {
            enableAudioVolume = false;
        }
    }

    /**
     * 获取麦克风收集信号音量的大小
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public int getAudioCaptureVolume() {
        if (localVloudStream == null) {
            return 0;
        }
        VloudStream stream = localVloudStream.getStream();

        if (stream != null) {
            // Reads the capture volume from the live local stream, and returns 0 when there is
            // none.
            return stream.getRecordVolume();
        }

        return 0;
    }

    /**
     * 调整麦克风收集的音量大小
     *
     * @param volume
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setAudioCaptureVolume(int volume) {
        if (localVloudStream == null) {
            return;
        }
        VloudStream stream = localVloudStream.getStream();
        if (stream != null) {
            stream.setRecordVolume(volume);
        }
    }

    /**
     * 获取当前播放音量的大小
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public int getAudioPlayoutVolume() {
        // Reports the playout volume for the route last set by setAudioRoute.
        return audioModeManger.getSpeakerVolume(isSpeakerOn);
    }

    /**
     * 调整音频播放的音量大小
     *
     * @param volume
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setAudioPlayoutVolume(int volume) {
        audioModeManger.setSpeakerVolume(volume);
    }

    /**
     * BRTCLogLevel: {@link BRTCDef.BRTCLogLevel}
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        // Changes only the LogUtil level. Native engine lines use nativeLogLevel from the extra
        // parameters.
        LogUtil.setLevel(LogConverter.convertToLogUtilLogLevel(level));
    }

    /**
     * logPath
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setLogPath(String path) {
        LogUtil.setLogDirPath(path);
    }

    /**
     * 开启辅路视频（屏幕分享）。
     *
     * @param encConfig
     * @param shareConfig
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void startScreenCapture(BRTCSendVideoConfig encConfig, BRTCScreenShareConfig shareConfig) {
        if (screenCapture == null) {
            return;
        }

        // 停止本地的方向传感器
        mOrientationEventListener.disable();

        if (null != encConfig) {
            // A null encConfig keeps the previous screenConfig. shareConfig must not be null,
            // because its floatingView is read.
            screenConfig = encConfig;
        }
        if (null != shareConfig.floatingView) {
            screenCapture.showFloatingWindow(shareConfig.floatingView);
        }
        BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE err = screenCapture.start();
        // Only OS_VERSION_UNSUPPORT is reported, as -1309. Other start errors are not surfaced
        // here.
        if (BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.NO_ERROR != err) {
            if (err == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
                reportError(-1309);
            }
        }
    }

    /**
     * 停止辅路视频（屏幕分享）。
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void stopScreenCapture() {
        if (null == screenCapture) {
            return;
        }
        // The floating window is hidden before capture stops.
        screenCapture.hideFloatingWindow();
        screenCapture.stop();
    }

    /**
     * pauseScreenCapture
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void pauseScreenCapture() {
        if (this.screenCapture.getEnable() && null != this.screenCapture) {
            // Pausing and resuming apply only while capture is enabled, and each notifies the
            // listener.
            this.screenCapture.pause();
            eventHandler.onScreenCapturePaused();
        }
    }

    /**
     * resumeScreenCapture
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void resumeScreenCapture() {
        if (this.screenCapture.getEnable() && null != this.screenCapture) {
            this.screenCapture.resume();
            eventHandler.onScreenCaptureResumed();
        }
    }

    /**
     * 调用该接口设置相应的配置
     *
     * @sdk Android
     * @api BRTC
     */
    @Override
    public void setExtraParameters(String pramaters) {
        // The input must be a JSON object whose values are objects, and keys match without regard
        // to case. A JSONException ends the whole parse, while keys already handled keep their
        // effect.
        if (pramaters == null || pramaters.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(pramaters);
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                JSONObject jsonItem = json.getJSONObject(key);
                LogUtil.i(TAG, "extParams, (" + key + ")=(" + jsonItem.toString() + ")");

                if (key.compareToIgnoreCase("brtc.video.params") == 0) {
                    // 设置视频编码镜像类型以及编码类型
                    if (!(jsonItem instanceof JSONObject)) {
                        continue;
                    }
                    // local_mirror is sent through setLocalViewMirror, so a live canvas is updated
                    // at once.
                    if (jsonItem.has("local_mirror")) {
                        int mirror = jsonItem.getInt("local_mirror");
                        setLocalViewMirror(new BRTCVideoMirrorMode(mirror));
                    }
                    if (jsonItem.has("enc_mirror")) {
                        // enc_mirror 0 to 3 selects none, horizontal, vertical or both. Any other
                        // value keeps the previous mode but still reapplies it to a live stream.
                        int flag = jsonItem.getInt("enc_mirror");
                        if (flag == 0) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.NO_MIRROR;
                        } else if (flag == 1) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                        } else if (flag == 2) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
                        } else if (flag == 3) {
                            mEncVideoMirrormode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
                        }

                        if (localVloudStream != null) {
                            VloudStream stream = localVloudStream.getStream();
                            if (stream != null) {
                                stream.setVideoEncoderMirror(mEncVideoMirrormode);
                            }
                        }
                    }
                    if (jsonItem.has("codec_name")) {
                        int codec = jsonItem.getInt("codec_name");
                        if (codec == 0) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
                        } else if (codec == 1) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                        }
                    }
                    // Appends model names to a static list shared by every instance, and skips
                    // names already present.
                    if (jsonItem.has("android_hardware_encode_blacklist")) {
                        // 机型列表，加入 H264 硬件编码的例外机型
                        JSONArray array = jsonItem.getJSONArray("android_hardware_encode_blacklist");
                        if (array == null || !(array instanceof JSONArray))
                            continue;

                        for (int i = 0; i < array.length(); i++) {
                            String model = array.getString(i);
                            if (!HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.contains(model)) {
                                HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.add(model);
                            }
                        }
                    }
                }

                // These fields change audioConfig for the next stream built. The builtIn keys call
                // VloudClient statics, which take effect globally.
                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {  // set audio config
                    // 设置音频的相关参数
                    if (audioConfig == null) {
                        audioConfig = new BRTCSendAudioConfig();
                    }
                    if (!(jsonItem instanceof JSONObject))
                        continue;

                    if (jsonItem.has("aec")) {
                        boolean aec = jsonItem.getBoolean("aec");
                        audioConfig.enableAec = aec;
                    }
                    if (jsonItem.has("ns")) {
                        boolean ns = jsonItem.getBoolean("ns");
                        audioConfig.enableNs = ns;
                    }
                    if (jsonItem.has("agc")) {
                        boolean agc = jsonItem.getBoolean("agc");
                        audioConfig.enableAgc = agc;
                    }
                    if (jsonItem.has("highpass_filter")) {
                        boolean filter = jsonItem.getBoolean("highpass_filter");
                        audioConfig.enableHighpassFilter = filter;
                    }
                    if (jsonItem.has("daaec")) {
                        boolean daaec = jsonItem.getBoolean("daaec");
                        audioConfig.enableDaAec = daaec;
                    }
                    if (jsonItem.has("builtInaec")) {
                        boolean builtInaec = jsonItem.getBoolean("builtInaec");
                        VloudClient.setAcousticEchoCanceler(builtInaec);
                    }
                    if (jsonItem.has("builtInns")) {
                        boolean builtInService = jsonItem.getBoolean("builtInns");
                        VloudClient.setNoiseSuppressor(builtInService);
                    }
                    if (jsonItem.has("builtInagc")) {
                        boolean ns = jsonItem.getBoolean("builtInagc");
                        VloudClient.setAutomaticGainControl(ns);
                    }
                    if (jsonItem.has("aec_dump_enable")) {
                        boolean aecDumpFile = jsonItem.getBoolean("aec_dump_enable");
                        audioConfig.enableAecDumpFile = aecDumpFile;
                    }
                    // Matching is exact against MANUFACTURER followed by MODEL with no separator.
                    // A MANUFACTURER of M and a MODEL of N1 match only the entry MN1.
                    if (jsonItem.has("android_builtinaec_whitelist")) {
                        // 机型为 Build.MANUFACTURER + Build.MODEL
                        JSONArray array = jsonItem.getJSONArray("android_builtinaec_whitelist");
                        if (array == null || !(array instanceof JSONArray))
                            continue;

                        for (int i = 0; i < array.length(); i++) {
                            String model = array.getString(i);
                            if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                VloudClient.setAcousticEchoCanceler(true);
                                break;
                            }
                        }
                    }
                    // A device on this list has enableDaAec turned off, even when daaec set it to
                    // true earlier in the same item.
                    if (jsonItem.has("android_daaec_blacklist")) {
                        // 机型为 Build.MANUFACTURER + Build.MODEL
                        JSONArray array = jsonItem.getJSONArray("android_daaec_blacklist");
                        if (array == null || !(array instanceof JSONArray))
                            continue;

                        for (int i = 0; i < array.length(); i++) {
                            String model = array.getString(i);
                            if (model != null && model.equals(Build.MANUFACTURER + Build.MODEL)) {
                                audioConfig.enableDaAec = false;
                                break;
                            }
                        }
                    }

                    LogUtil.i(TAG, "Set extra audio params, current config: " + audioConfig.toString());
                }

                // Each key is joined to its value with no separator, so the key must carry its own
                // slash. Name/ with Enabled/ gives Name/Enabled/, the shape used by the constants
                // above.
                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    // 设置用来作为调整 RTC FieldTrial 的特殊参数。
                    if (!(jsonItem instanceof JSONObject))
                        continue;

                    Iterator jsonIterator = jsonItem.keys();
                    while (jsonIterator.hasNext()) {
                        String item = (String) jsonIterator.next();
                        if (jsonItem.has(item)) {
                            String value = jsonItem.getString(item);
                            LogUtil.i(TAG, "Add field trial: " + item + ", value:" + value);
                            VloudClient.addFieldTrails(item + value);
                        }
                    }
                }

                // comments feeds the next join config and updates a client that already exists.
                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    // 设置用户的自定义信息
                    if (jsonItem.has("comments")) {
                        comments = jsonItem.getString("comments");
                        if (null != client) {
                            client.setComments(comments);
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    // brtc配置：native_log（enable、level）以及 hw_dec_limit（Codec、MaxCount）
                    if (!(jsonItem instanceof JSONObject))
                        continue;

                    // The enable flag matters only in the constructor-time call, because init
                    // reads it once. A later level change still applies, since the loggable reads
                    // nativeLogLevel on every line.
                    if (jsonItem.has("native_log")) {
                        JSONObject logItem = jsonItem.getJSONObject("native_log");
                        if (logItem == null || !(logItem instanceof JSONObject))
                            continue;

                        Iterator jsonIterator = logItem.keys();
                        while (jsonIterator.hasNext()) {
                            String item = (String) jsonIterator.next();
                            if (item.compareToIgnoreCase("enable") == 0) {
                                enableNativeLog = logItem.getBoolean(item);
                            } else if (item.compareToIgnoreCase("level") == 0) {
                                int level = logItem.getInt(item);
                                nativeLogLevel = LogConverter.convertIntToBRTCLogLevel(level);
                            }
                        }
                    }

                    // Each entry needs both Codec and MaxCount; a missing key throws and ends the
                    // parse.
                    if (jsonItem.has("hw_dec_limit")) {
                        JSONArray logArray = jsonItem.getJSONArray("hw_dec_limit");
                        if (logArray == null || !(logArray instanceof JSONArray))
                            continue;

                        for (int i = 0; i < logArray.length(); i++) {
                            JSONObject limit = logArray.getJSONObject(i);
                            if (limit == null || !(limit instanceof JSONObject))
                                continue;

                            String codec = limit.getString("Codec");
                            int maxCount = limit.getInt("MaxCount");
                            LogUtil.i(TAG, "Set video hardware decoder max instance count: " + codec + "," + maxCount);
                            VloudClient.addVideoDecoderLimitInfo(codec, maxCount);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        // Passing null clears the listener and returns -1. videoFrameListener reads this field on
        // every frame, so the change takes effect on the next frame.
        brtcVideoFrameListener = listener;
        return brtcVideoFrameListener == null ? -1 : 0;
    }

    @Override
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        // SEI data goes only through a live local stream. With none, false is returned.
        if (localVloudStream != null) {
            VloudStream stream = localVloudStream.getStream();
            if (null != stream) {
                return stream.sendSEIMsg(data, repeatCount);
            }
        }
        return false;
    }

    // 通过信令发送自定义消息
    @Override
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        // Always returns true once the message is handed to the client.
        String msg = new String(data);
        client.sendMessage(cmdID, null, msg);
        return true;
    }

    // 设置重力感应视频编码角度
    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        // Changing the G-sensor mode is refused while screen capture is enabled.
        if (screenCapture.getEnable()) {
            LogUtil.w(TAG, "setGSensorMode : curr is screen");
            return;
        }
        mGsensorMode = mode;
    }

    /**
     * 设置水印图片
     * @param bitmap 水印图片
     * @param streamType 流水印
     * @param xRatio 水印位置（x坐标，取值[0,1] ）
     * @param yRatio 水印位置（y坐标，取值[0,1] ）
     * @param watermarkRatio 水印占原视频宽比例（[0,1]）
     */
    @Override
    public void setWatermark(Bitmap bitmap, int streamType, float xRatio, float yRatio, float watermarkRatio) {
        LogUtil.i(TAG, "setWatermark: streamType: " + streamType + ", x: " + xRatio + ", y: " + yRatio + ", width: " + watermarkRatio);
        if (localVloudStream == null) {
            return;
        }
        VloudStream stream = localVloudStream.getStream();
        if (stream != null) {
            // A null bitmap removes a logo set earlier, and does nothing if none was set.
            if (bitmap == null) {
                if (!isSetWatermarked) {
                    return;
                }
                stream.removeLogo(stream.getUserId());
                isSetWatermarked = false;
            } else {
                // The logo is halved and turned 90 degrees, so the two ratios swap axes. With
                // 640x360 and a 200x100 bitmap, the result is 50x100; xRatio 0.1 and yRatio 0.2
                // give x = 640*0.8-50 = 462 and y = 36.
                Bitmap rotatedBitmap = rotateBitmap(bitmap);
                final int x = (int) (videoConfig.resolution.width * (1 - yRatio) - rotatedBitmap.getWidth());
                final int y = (int) (videoConfig.resolution.height * xRatio);

                stream.addImageLogo(stream.getUserId(), rotatedBitmap, x, y, 1.0);
                isSetWatermarked = true;
            }
        }
    }

    /**
     * 把bitmap先缩小0.5倍，再旋转90度
     * @param bitmap
     * @return
     */
    private Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // The scale is applied before the rotation, and the output swaps width and height, so
        // 200x100 becomes 50x100. The final true filters while scaling.
        matrix.postScale(0.5f, 0.5f);
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void reportError(int errCode) {
        reportError(errCode, "");
    }

    private interface RenderCallback {
        void onFrameSize(int wh, int ht);
    }

    private void reportError(int errCode, String errMsg) {
        // With no listener set, errors are dropped.
        if (null != eventHandler) {
            eventHandler.onError(errCode, errMsg, null);
        }
    }

    private void init() {
        // Setup order: orientation detector, field trials, optional native logging, codec
        // defaults, then initGlobals before VloudClient.create, then device, reporting, audio
        // manager and screen capture.
        mOrientationEventListener = new DisplayOrientationDetector(context, this);

        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC);
        VloudClient.addFieldTrails(TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED);
        VloudClient.addFieldTrails(TRIAL_CONFIG_SEND_NACKDELAY);

        if (enableNativeLog) {
            VloudClient.setLoggable(new Loggable() {
                @Override
                public void onLogMessage(String msg, Logging.Severity severity, String tag) {
                    // 按级别和标签黑名单过滤掉大部分原生日志
                    if (printStatsReport && severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client")
                            && msg.contains("UploadReportStats")) {
                        Log.v(NATIVE_TAG_STATS_REPORT, "[" + tag + "]" + msg);
                        return;
                    }

                    // Lines below nativeLogLevel are dropped before the blacklist check.
                    if (!LogConverter.compareLogLevel(nativeLogLevel, severity)) {
                        return;
                    }

                    String[] arrayOfString = nativeTagBlacklist;
                    for (String str : arrayOfString) {
                        if (tag.startsWith(str)) {
                            return;
                        }
                    }

                    // Severities outside these four cases are not logged.
                    switch (severity) {
                        case LS_VERBOSE: {
                            LogUtil.v(NATIVE_TAG, "[" + tag + "]" + msg);
                            break;
                        }
                        case LS_INFO: {
                            LogUtil.i(NATIVE_TAG, "[" + tag + "]" + msg);
                            break;
                        }
                        case LS_WARNING: {
                            LogUtil.w(NATIVE_TAG, "[" + tag + "]" + msg);
                            break;
                        }
                        case LS_ERROR: {
                            LogUtil.e(NATIVE_TAG, "[" + tag + "]" + msg);
                            break;
                        }
                    }
                }
            }, Logging.Severity.LS_VERBOSE);
        }

        // Default Opus redundancy of 10. joinRoom overrides it when params gives a nonzero
        // audioRedundancy.
        VloudClient.setOpusEncodeRedundancy(10);
        VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);

        // 初始化client
        VloudClient.initGlobals(context);
        client = VloudClient.create(proxyInfoReqUri, clientObserver);

        VloudDevice device = new VloudDevice(context);
        client.AddDevice(device);

        // 开启上报状态
        client.statisticsStatus(true, reportInterval * 1000, 1);
        // reportInterval is multiplied by 1000 before it is passed, so it is given in seconds.
        remoteUidToStream = new ConcurrentHashMap<String, BRTCVloudStream>();

        audioModeManger = new AudioModeManger(context);
        initScreenCapturer();
    }

    private void initScreenCapturer() {
        if (screenCapture == null) {
            screenCapture = new BRTCScreenCapture(context);
            // The setup thread is created only once; later calls just hand the existing handler to
            // screenCapture again.
            mScreenSetupThread = new HandlerThread("screen_setup_thread", 5);
            mScreenSetupThread.start();
            mScreenSetupHandler = new Handler(mScreenSetupThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Messages 2 and 4 rebuild the local stream, 3 runs doScreenSetup, and others
                    // are ignored. These run on the screen-setup thread.
                    switch (msg.what) {
                        case 2:
                        case 4: {
                            // Before joining, or with no engine stream, the switch is ignored.
                            if (null == localVloudStream || null == localVloudStream.getStream()) { // 没有进房
                                return;
                            }

                            // With capture enabled, arg1, arg2 and the Intent build the projection
                            // capturer. Otherwise it is cleared, so createVideoCapturer falls back
                            // to the camera.
                            if (screenCapture.getEnable()) {
                                screenCapturerAndroid = screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                            } else {
                                screenCapturerAndroid = null;
                            }

                            LogUtil.d(TAG, "isScreen: " + screenCapture.getEnable());
                            // The stream is released with unpublish and built again with the new
                            // capturer and config, then added and published.
                            releaseLocalStream(true);
                            if (createLocalStream(createVideoCapturer())) {
                                client.addStream(localVloudStream.getStream());
                                localVloudStream.getStream().publish();
                            } else {
                                LogUtil.e(TAG, "Failed to create local video stream");
                            }
                            break;
                        }
                        case 3:
                            screenCapture.doScreenSetup();
                            break;
                        default:
                            return;
                    }
                }
            };
        }
        screenCapture.setHandler(mScreenSetupHandler);
    }

    // 初始化Cameraer
    private void createCameraEnumeratorInternal() {
        // Uses Camera2 where supported, and otherwise Camera1 with a true argument.
        final boolean camera2Supported = Camera2Enumerator.isSupported(context);
        if (camera2Supported) {
            cameraEnumerator = new Camera2Enumerator(context);
            LogUtil.i(TAG, "Use Camera2 API.");
        } else {
            cameraEnumerator = new Camera1Enumerator(true);
            LogUtil.i(TAG, "Does not support Camera2 API, use Camera1 instead");
        }
    }

    /**
     * Registers the observer, subscribes and starts reporting. A failure in those steps is logged,
     * and the layer choice below still runs.
     */
    private void subscribe(BRTCVloudStream remoteStream) {
        VloudStream stream = remoteStream.getStream();
        if (stream != null) {
            try {
                stream.registerObserver(streamObserver);
                stream.subscribe();
                stream.startReportStatus();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (stream.getConfig() == null) {
                return;
            }
            if (brtcVideoStreamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                stream.getConfig().setVideoStreamType(VloudStreamConfig.VideoStreamType.BIG);
            } else {
                stream.getConfig().setVideoStreamType(VloudStreamConfig.VideoStreamType.SUB);
            }
        }
    }

    // 数据结构转换
    private BRTCVloudStream getStreamInfo(String userId) {
        // The local user's id returns the local wrapper, so per-user calls made with one's own id
        // act on the local stream. userId must not be null.
        if (userId.equals(localUserId)) {
            return localVloudStream;
        }

        synchronized (streamMapLock) {
            return remoteUidToStream.get(userId);
        }
    }

    /**
     * Removes later formats that have the same size or the swapped size, so 640x480 and 480x640
     * count as one and the first is kept. After each removal it calls itself again, then resumes
     * the outer loops.
     */
    private void removeRepeatedCaptureFormat() {
        int i = 0;
        while (i < cameraFormatList.size()) {
            for (int j = i + 1; j < cameraFormatList.size(); j++) {
                if ((cameraFormatList.get(i).width == cameraFormatList.get(j).width && cameraFormatList.get(i).height == cameraFormatList.get(j).height) ||
                        (cameraFormatList.get(i).width == cameraFormatList.get(j).height && cameraFormatList.get(i).height == cameraFormatList.get(j).width)) {
                    cameraFormatList.remove(j);
                    removeRepeatedCaptureFormat();
                }
            }
            i++;
        }
    }

    /**
     * Sorts by pixel area, smallest first, by swapping any later smaller entry into slot i. Areas
     * [4,1,2] become [1,4,2], then [1,2,4].
     */
    private void sortCaptureFormat() {
        int i = 0;
        while (i < cameraFormatList.size()) {
            for (int j = i + 1; j < cameraFormatList.size(); j++) {
                if (cameraFormatList.get(i).width * cameraFormatList.get(i).height > cameraFormatList.get(j).width * cameraFormatList.get(j).height) {
                    CameraEnumerationAndroid.CaptureFormat temp = cameraFormatList.get(i);
                    cameraFormatList.set(i, cameraFormatList.get(j));
                    cameraFormatList.set(j, temp);
                }
            }
            i++;
        }
    }

    /**
     * Appends a Size for each current format to cameraSize and logs its fps range.
     */
    private List<Size> formatCameraSize() {
        if (null != cameraFormatList && cameraFormatList.size() > 0) {
            for (int i = 0; i < cameraFormatList.size(); i++) {
                Size size = new Size(cameraFormatList.get(i).width, cameraFormatList.get(i).height);
                LogUtil.i(TAG, "Camera size: [" + size.width + "x" + size.height + ", fps range: [" + cameraFormatList.get(i).framerate.min + "~" + cameraFormatList.get(i).framerate.max + "]");
                cameraSize.add(size);
            }
        }
        return cameraSize;
    }

    private CameraVideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        if (enumerator == null || enumerator.getDeviceNames().length == 0) {
            LogUtil.e(TAG, "Not found any camera device");
            return null;
        }
        final String[] deviceNames = enumerator.getDeviceNames();
        String targetDeviceName = null;
        for (String deviceName : deviceNames) {
            // Takes the first device that matches the recorded facing. If none matches, it falls
            // back to the first device listed.
            if ((mCameraFacing == CameraFacing.FRONT && enumerator.isFrontFacing(deviceName))
                    || (mCameraFacing == CameraFacing.BACK && enumerator.isBackFacing(deviceName))) {
                targetDeviceName = deviceName;
                break;
            }
        }
        if (null == targetDeviceName) {
            LogUtil.w(TAG, "Not found camera device name by facing(" + mCameraFacing.toString() + "), use the first one");
            targetDeviceName = deviceNames[0];
        } else {
            LogUtil.i(TAG, "Select camera (" + targetDeviceName + "), facing: " + mCameraFacing.toString());
        }
        CameraVideoCapturer videoCapturer = enumerator.createCapturer(targetDeviceName, new CameraVideoCapturer.CameraEventsHandler() {

            @Override
            public void onCameraError(String errorDescription) {
                LogUtil.e(TAG, "Camera error: " + errorDescription);
                // An error, disconnect or close clears the enumerator, so the next
                // createVideoCapturer builds a new one. Only the error case reports, as -1301.
                cameraEnumerator = null;
                reportError(-1301, errorDescription);
            }

            @Override
            public void onCameraOpening(String cameraName) {

            }

            @Override
            public void onCameraDisconnected() {
                LogUtil.w(TAG, "Camera disconnected");
                cameraEnumerator = null;
            }

            @Override
            public void onCameraFreezed(String errorDescription) {
                LogUtil.w(TAG, "Camera freezed");
            }

            @Override
            public void onFirstFrameAvailable() {
                LogUtil.i(TAG, "The first camera frame available");
            }

            @Override
            public void onCameraClosed() {
                LogUtil.w(TAG, "Camera closed");
                cameraEnumerator = null;
            }
        });

        // The formats fill cameraFormatList and then cameraSize, which
        // updateClosestSupportedCameraCaptureResolution uses.
        for (CameraEnumerationAndroid.CaptureFormat format : enumerator.getSupportedFormats(targetDeviceName)) {
            cameraFormatList.add(format);
        }
        removeRepeatedCaptureFormat();
        sortCaptureFormat();
        formatCameraSize();
        return videoCapturer;
    }

    private void muteRemoteAudioStreamInternal(BRTCVloudStream stream, boolean mute) {
        // Records the mute on the wrapper first. If no engine stream is attached, only this flag
        // changes.
        updateStreamState(stream, null, null, null, mute);
        VloudStream vloudStream = stream.getStream();

        if (vloudStream != null) {
            try {
                LogUtil.i(TAG, vloudStream.getUserId() + " enableAudio:" +!mute);
                vloudStream.enableAudio(!mute); //如果mute,disable,反之,enable
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void muteRemoteVideoStreamInternal(BRTCVloudStream stream, boolean mute) {
        // Same as the audio variant: the mute is recorded on the wrapper, and the track is toggled
        // only when an engine stream is attached.
        updateStreamState(stream, null, null, mute, null);
        VloudStream vloudStream = stream.getStream();

        if (vloudStream != null) {
            try {
                vloudStream.enableVideo(!mute);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles both local and remote streams, since getStreamInfo returns the local wrapper for the
     * local id.
     */
    private void availableAV(VloudStream s, Boolean video, Boolean audio) {
        String remotedUid = s.getUserId();
        if (!inRoom || remotedUid.equals("")) {
            return;
        }

        BRTCVloudStream remoteStream = getStreamInfo(remotedUid);
        if (remoteStream == null) {
            LogUtil.w(STREAM_OBSERVER_TAG, "Try to process video/audio track changed but stream object is null");
            return;
        }

        // The raw track presence is stored before it is combined with the config.
        updateStreamState(remoteStream, video, audio, null, null);

        VloudStreamConfig vloudStreamConfig = s.getConfig();
        boolean local = remotedUid.equals(localUserId);

        boolean muteVideo = remoteStream.getBRtcStream().isMuteVideo();
        boolean muteAudio = remoteStream.getBRtcStream().isMuteAudio();

        if (video != null) {
            LogUtil.i(STREAM_OBSERVER_TAG, (local ? "local" : remotedUid) + " video track changed to " + video + ", mute:" + muteVideo);
            // Availability requires both the track and the config flag; a video track on a stream
            // whose config disables video reports false. Local true raises the local first-frame
            // event, and every other case raises onUserVideoAvailable.
            video = video && vloudStreamConfig.getVideoEnable();
            if (local && video) {
                eventHandler.onSendFirstLocalVideoFrame(0);
            } else {
                eventHandler.onUserVideoAvailable(s.getUserId(), video);
            }
        }

        if (audio != null) {
            LogUtil.i(STREAM_OBSERVER_TAG, (local ? "local" : remotedUid) + " audio track changed to " + audio + ", mute:" + muteAudio);
            audio = audio && vloudStreamConfig.getAudioEnable();
            if (local && audio) {
                eventHandler.onSendFirstLocalAudioFrame();
            } else {
                eventHandler.onUserAudioAvailable(s.getUserId(), audio);
            }
        }
    }

    /**
     * A null argument leaves its field unchanged, so each caller updates only the fields it
     * passes.
     */
    private void updateStreamState(BRTCVloudStream stream, Boolean hasVideo, Boolean hasAudio, Boolean muteVideo, Boolean muteAudio) {
        if (stream == null) {
            LogUtil.w(TAG, "Try to update stream state but stream object is null");
            return;
        }

        BRTCStream brtcStream = stream.getBRtcStream();
        if (hasVideo != null) {
            brtcStream.setHasVideo(hasVideo);
        }

        if (hasAudio != null) {
            brtcStream.setHasAudio(hasAudio);
        }

        if (muteVideo != null) {
            brtcStream.setMuteVideo(muteVideo);
        }

        if (muteAudio != null) {
            brtcStream.setMuteAudio(muteAudio);
        }
    }

    private void setupCanvas(BRTCVideoView canvasView) {
        if (canvasView == null) {
            return;
        }

        final BRTCAdaptCanvas brtcAdaptCanvasView = (BRTCAdaptCanvas) canvasView;
        // Each call makes a new canvas and attaches it to the view, replacing the earlier one. It
        // must run on the main thread.
        final BRTCVloudCanvas canvas = new BRTCVloudCanvas(brtcAdaptCanvasView.getContext());
        canvas.setParentView(brtcAdaptCanvasView.getView());
        brtcAdaptCanvasView.setCanvas(canvas);
    }

    private VideoCapturer createVideoCapturer() {
        // While screen capture is enabled, the projection capturer is returned, which may be null.
        // Otherwise a camera capturer is created lazily and reused.
        if (screenCapture.getEnable()) {
            return screenCapturerAndroid;
        }

        if (cameraCapturer == null) {
            if (cameraEnumerator == null) {
                createCameraEnumeratorInternal();
            }
            cameraCapturer = createCameraCapturer(cameraEnumerator);
            if (cameraCapturer == null) {
                return null;
            }
        }
        return cameraCapturer;
    }

    private void updateClosestSupportedCameraCaptureResolution(VideoCapturer capturer) {
        // Only camera capturers with known sizes adjust the resolution. The config is changed in
        // place: requesting 1280x720 when 640x480 and 1280x720 are listed keeps 1280x720.
        if (!(capturer instanceof CameraVideoCapturer) || cameraSize.size() <= 0 || videoConfig == null || videoConfig.resolution == null) {
            return;
        }
        Size closestSupportedSize = CameraEnumerationAndroid.getClosestSupportedSize(cameraSize, videoConfig.resolution.width, videoConfig.resolution.height);
        videoConfig.resolution.width = closestSupportedSize.width;
        videoConfig.resolution.height = closestSupportedSize.height;
    }

    private boolean createLocalStream(VideoCapturer videoCapturer) {
        // Returns false with no wrapper or no capturer. It returns true without changes when a
        // stream already exists, so callers must release first to rebuild.
        if (localVloudStream == null) {
            Log.e(TAG, "Failed to create local stream because base stream object is null.");
            return false;
        }
        if (localVloudStream.getStream() == null) {
            if (videoCapturer == null) {
                LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
                return false;
            }
            BRTCSendVideoConfig mVideoConfig;
            if (screenCapture.getEnable()) {
                mVideoConfig = screenConfig;
            } else { //camera
                updateClosestSupportedCameraCaptureResolution(videoCapturer);
                mVideoConfig = videoConfig;
            }

            LogUtil.i(TAG, "Create local stream");
            // The codec is written into the shared config objects, not into copies.
            mVideoConfig.codec = chooseCodec;
            if (smallVideoConfig != null) {
                smallVideoConfig.codec = chooseCodec;
            }
            // Each new stream gets a fresh random id, which replaces localStreamId.
            localStreamId = UUID.randomUUID().toString();
            // In music quality, noise suppression and the high-pass filter are turned off on the
            // shared audioConfig, so they stay off for later streams as well. This is done before
            // createConfig builds the stream config.
            if (audioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
                audioConfig.enableNs = false;
                audioConfig.enableHighpassFilter = false;
            }
            VloudStream localStream = VloudStream.create(createConfig(localStreamId, audioConfig, mVideoConfig, smallVideoConfig));

            localStream.registerObserver(streamObserver);
            localStream.setVideoCapture(videoCapturer, mVideoConfig.orientationMode.ordinal());
            localStream.setCameraCaptureSizeList(cameraSize);
            localStream.setLocalVideoFrameListener(videoFrameListener);
            // Saved mute image, audio quality and encoder rotation are reapplied so that a rebuilt
            // stream matches the earlier one.
            localStream.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
            localStream.startLocalAudio(audioQuality.getValue());
            localVloudStream.setStream(localStream);
            setVideoEncoderRotation(mVideoEncoderRotation);
            uidToVolumeState.put(localUserId, new VolumeUtil.VolumeState());
            // This sink decides when to report. It refreshes the local level, and whenever the
            // returned count is 0 it lists every user's currentLevel with the maximum and sends
            // onUserVoiceVolume.
            localStream.addSink(new AudioSink() {
                @Override
                public void onData(ByteBuffer audioData, int sampleRate, int numberChannel, int numberFrame, int bitPerSample) {
                    if (!enableAudioVolume) { // disabled
                        return;
                    }
                    audioData.rewind();
                    audioData.order(ByteOrder.LITTLE_ENDIAN);
                    VolumeUtil.VolumeState state = VolumeUtil.ComputeLevel(audioData.asShortBuffer(), 1, uidToVolumeState.get(localUserId));
                    state.resultLimit = audioVolumeIntervalMs / 10;
                    if (state.count == 0) {
                        int maxLevel = 0;
                        List<BRTCDef.BRTCVolumeInfo> infoList = new ArrayList<BRTCDef.BRTCVolumeInfo>();
                        for (Map.Entry<String, VolumeUtil.VolumeState> entry : uidToVolumeState.entrySet()) {
                            if (maxLevel < entry.getValue().currentLevel) {
                                maxLevel = entry.getValue().currentLevel;
                            }
                            infoList.add(new BRTCDef.BRTCVolumeInfo("" + entry.getKey(), entry.getValue().currentLevel));
                        }
                        eventHandler.onUserVoiceVolume(infoList, maxLevel);
                    }
                    uidToVolumeState.put(localUserId, state);
                }
            });
        }
        return true;
    }

    /**
     * Returns false when there is nothing to release. Clearing the wrapper's stream lets the next
     * createLocalStream build a new one.
     */
    private boolean releaseLocalStream(boolean unpublish) {
        if (localVloudStream != null && localVloudStream.getStream() != null) {
            VloudStream localStream = localVloudStream.getStream();
            // Only the unpublish step is optional. Room-error recovery passes false because the
            // connection is already broken. The stream is always removed from the client, then
            // released, since release clears the native handle that removeStream passes.
            if (unpublish) {
                localStream.unPublish();
            }
            try {
                if (client != null)
                    client.removeStream(localStream);
                localStream.release();
                localVloudStream.setStream(null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "Failed to release local stream because base stream object is null.");
            return false;
        }
        return true;
    }

    // 更新本地流的音视频静音状态，存活状态变化时发布或取消发布本地流
    private void muteLocalBRtcStreamAV(BRTCStream stream, boolean isAudioMute, boolean mute) {
        if (isAudioMute) {
            stream.setMuteAudio(mute);
        } else {
            stream.setMuteVideo(mute);
        }
        boolean oldLiving = stream.isLiving();
        // The stream is living while either direction is unmuted. With audio muted and video live,
        // muting video turns living false and the stream is released.
        stream.setLiving(!stream.isMuteAudio() || !stream.isMuteVideo());
        LogUtil.i(TAG, "muteLocalBRtcStreamAV, set " + (isAudioMute ? "audio" : "video") + " mute state to " + mute);
        if (oldLiving != stream.isLiving()) {
            LogUtil.i(TAG, "Stream living state change from " + oldLiving + " to " + stream.isLiving());
            try {
                if (localVloudStream == null) {
                    Log.e(TAG, "Failed to set local stream mute state because base stream object is null.");
                    return;
                }
                // Makes sure a stream exists before publishing. On the release path the stream
                // already exists, so this does nothing.
                createLocalStream(createVideoCapturer());

                VloudStream localStream = localVloudStream.getStream();
                if (localStream == null) {
                    Log.e(TAG, "Failed to set local stream mute state because base vloud stream object is null.");
                    return;
                }

                if (oldLiving) { // 正在存活,先销毁
                    LogUtil.i(TAG, "Unpublish stream");
                    localStream.stopReportStatus();
                    releaseLocalStream(true);
                    // Clearing connect means the first-frame notices wait until the next publish
                    // connects again.
                    localVloudStream.setConnect(false);
                } else { // 之前是静止的,发布
                    LogUtil.i(TAG, "Publish stream");
                    client.addStream(localStream);
                    localStream.publish();

                    // Each publish may be a new stream object, so the encoder mirror is reapplied.
                    localStream.setVideoEncoderMirror(mEncVideoMirrormode);
                    localStream.startReportStatus();

                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private VloudStreamConfig createConfig(String streamId, BRTCSendAudioConfig audioConfig, BRTCSendVideoConfig videoConfig, BRTCSendVideoConfig smallVideoConfig) {
        VloudStreamConfig.Builder configBuilder = VloudStreamConfig.Builder.create();
        configBuilder.setStreamId(streamId);
        // The audio and video flags come from the purview checks, not from the mute state.
        configBuilder.setHasAudio(hasAudioPurview());
        configBuilder.setHasVideo(hasVideoPurview());
        VloudStreamConfig.VloudDegradationPreference vloudDegradationPreference = VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION;
        if (brtcVideoQosPreference != BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear) {
            vloudDegradationPreference = VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE;
        }
        configBuilder.setVloudDegradationPreference(vloudDegradationPreference);
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        // With no audioConfig, every processing switch defaults to on except the dump file.
        map.put("highpass_filter", audioConfig == null ? true : audioConfig.enableHighpassFilter);
        map.put("noise_suppression", audioConfig == null ? true : audioConfig.enableNs);
        map.put("echo_cancellation", audioConfig == null ? true : audioConfig.enableAec);
        map.put("auto_gain_control", audioConfig == null ? true : audioConfig.enableAgc);
        map.put("delay_agnostic_aec", audioConfig == null ? true : audioConfig.enableDaAec);
        map.put("aec_dump_file_enable", audioConfig == null ? false : audioConfig.enableAecDumpFile);
        configBuilder.setAudioProcessConfig(map);

        configBuilder.setAudioNack(true).setAudioProcessing(true);
        if (null == audioConfig) {
            configBuilder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name()).setAudioBandWidth(32);
        } else {
            configBuilder.setAudioBandWidth(audioConfig.bitrate).setAudioCodec(audioConfig.codec.name());
        }

        // With no video config, the defaults are H264 at 15 fps with one 640x360 layer at 400.
        // Otherwise the main layer uses the config values.
        if (null == videoConfig) {
            configBuilder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name())
                    .setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue())
                    .addVideoInfo(640, 360, 400);
        } else {
            configBuilder.addVideoInfo(videoConfig.resolution.width, videoConfig.resolution.height, videoConfig.bitrate);
            configBuilder.setVideoCodec(videoConfig.codec.name())
                    .setFps(videoConfig.frameRate);
        }

        // The small layer is added after the main one, so it is the second video entry.
        if (smallVideoConfig != null) {
            configBuilder.addVideoInfo(smallVideoConfig.resolution.width, smallVideoConfig.resolution.height, smallVideoConfig.bitrate);
        }

        return configBuilder.getConfig();
    }

    /**
     * One-shot sink: only the first frame's rotated size reaches the callback. Each render call
     * builds a new one, so each start reports once.
     */
    private static class FirstRenderListener implements VideoSink {
        private boolean isCalled;
        private RenderCallback callback;

        FirstRenderListener(RenderCallback callback) {
            this.callback = callback;
            this.isCalled = false;
        }

        @Override
        public void onFrame(VideoFrame videoFrame) {
            if (!isCalled) {
                callback.onFrameSize(videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight());
            }
            isCalled = true;
        }
    }

    private void calculateStatistics(String streamId, VloudStatsReport statsReport) {
        if (streamId == null) {
            return;
        }
        // The key is a user id. The local user's id fills the local entry and any other id a
        // remote entry.
        BRTCVloudStream brtcStream = getStreamInfo(streamId);
        if (brtcStream == null || statsReport == null) {
            return;
        }

        if (streamId.equals(localUserId)) {
            // 本地流统计信息
            BRTCStatistics.BRTCLocalStatistics localStatistics = new BRTCStatistics.BRTCLocalStatistics();
            localStatistics.audioBitrate = (int) statsReport.bitrate.audioUpload;
            localStatistics.videoBitrate = (int) statsReport.bitrate.videoUpload;
            // The sample rate is fixed at 48000, not taken from the report.
            localStatistics.audioSampleRate = 48000;
            localStatistics.frameRate = (int) statsReport.framerate;
            localStatistics.height = statsReport.resolution.height;
            localStatistics.width = statsReport.resolution.width;
            localStatistics.streamType = brtcStream.getType().getValue();

            synchronized (statisticsLock) {
                // Totals are overwritten by each report, while the per-stream entry is appended.
                // The rtt comes from the first transport entry, and upLoss adds audio and video
                // loss.
                statistics.sendBytes = statsReport.statsStatistics.getAudioBytesSent() + statsReport.statsStatistics.getVideoBytesSent();
                if (statsReport.transport_new != null) {
                    statistics.rtt = (int) statsReport.transport_new[0].rtt;
                }

                statistics.upLoss = (int) (statsReport.packetLoss.audioUpload + statsReport.packetLoss.videoUpload);
                statistics.localArray.add(localStatistics);
            }

            // Local reports also poll for display rotation changes, except during screen capture.
            if (mOrientationEventListener != null && !screenCapture.getEnable()) {
                mOrientationEventListener.checkOrientation();
            }
        } else {
            // 远端流统计数据
            BRTCStatistics.BRTCRemoteStatistics remoteStatistics = new BRTCStatistics.BRTCRemoteStatistics();
            remoteStatistics.userId = streamId;
            // finalLoss uses the total loss, and downLoss adds audio and video download loss.
            remoteStatistics.finalLoss = (int) statsReport.packetLoss.total;
            remoteStatistics.audioBitrate = (int) statsReport.bitrate.audioDownload;
            remoteStatistics.videoBitrate = (int) statsReport.bitrate.videoDownload;
            remoteStatistics.audioSampleRate = 48000;
            remoteStatistics.frameRate = (int) statsReport.framerate;
            remoteStatistics.height = statsReport.resolution.height;
            remoteStatistics.width = statsReport.resolution.width;
            remoteStatistics.jitterBufferDelay = (int) statsReport.statsStatistics.getAudioJitterBufferMs();
            remoteStatistics.streamType = brtcStream.getType().getValue();

            synchronized (statisticsLock) {
                statistics.receiveBytes = statsReport.statsStatistics.getAudioBytesReceived() + statsReport.statsStatistics.getVideoBytesReceived();
                statistics.downLoss = (int) (statsReport.packetLoss.audioDownload + statsReport.packetLoss.videoDownload);
                statistics.remoteArray.add(remoteStatistics);
            }
        }
    }

    private void timerStatistics() {
        // Cancels any pending run, copies and clears the accumulators under the lock, posts the
        // copy to the main thread, then schedules the next run.
        handler.removeCallbacks(statisticsProcess);
        BRTCStatistics tempStatistics = new BRTCStatistics();
        synchronized (statisticsLock) {
            tempStatistics.appCpu = CpuUtil.getAppCpuUsage();
            tempStatistics.rtt = statistics.rtt;
            tempStatistics.upLoss = statistics.upLoss;
            tempStatistics.downLoss = statistics.downLoss;
            tempStatistics.sendBytes = statistics.sendBytes;
            tempStatistics.receiveBytes = statistics.receiveBytes;
            tempStatistics.localArray = new ArrayList<BRTCStatistics.BRTCLocalStatistics>();
            tempStatistics.remoteArray = new ArrayList<BRTCStatistics.BRTCRemoteStatistics>();
            tempStatistics.localArray.addAll(statistics.localArray);
            tempStatistics.remoteArray.addAll(statistics.remoteArray);

            statistics.remoteArray.clear();
            statistics.localArray.clear();
        }

        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != eventHandler) {
                        eventHandler.onStatistics(tempStatistics);
                    }
                }
            });
        }

        if (null != handler) {
            // Runs stay on a fixed grid. After a run at T+2010, the delay is T+4000 minus now,
            // which is 1990. A run late past its slot gets delay 0 and runs at once.
            if (statisticsProcessTimestamp == 0) {
                statisticsProcessTimestamp = System.currentTimeMillis();
            }
            long processDelay = statisticsProcessTimestamp + STATISTICS_DELAY - System.currentTimeMillis();
            handler.postDelayed(statisticsProcess, processDelay > 0 ? processDelay : 0);
            statisticsProcessTimestamp = statisticsProcessTimestamp + STATISTICS_DELAY;
        }
    }

    private int getDisplayRotation() {
        int deviceRotation = org.jaltavia.sdk.adapter.utils.Utils.getDisplayRotation(this.context);
        int rotation = 0;
        // Maps the value from Utils.getDisplayRotation to degrees. Any value not listed gives 0.
        switch (deviceRotation) {
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 4:
                rotation = 270;
                break;
            case 0:
                rotation = 0;
                break;
        }
        return rotation;
    }


    /**
     * Turns an orientation bucket, the auto-rotate setting, the display rotation and the camera
     * facing into an encoder rotation. For example, bucket 3 with auto on and a front camera at
     * display 90 gives 90.
     */
    private void checkEncRotation(int currOrientation) {
        if (localVloudStream == null || localVloudStream.getStream() == null)
            return;

        // 计算编码帧的角度
        boolean auto = org.jaltavia.sdk.adapter.utils.Utils.isAutoRotateOn(this.context);

        int deviceRotation = 0;
        if (currOrientation == 0) {
            deviceRotation = auto ? 0 : 90;
        } else if (currOrientation == 1) {
            deviceRotation = auto ? 0 : 0;
        } else if (currOrientation == 2) {
            deviceRotation = auto ? 0 : 270;
        } else if (currOrientation == 3) {
            if (auto) {
                boolean frontCamera = isFrontCamera();
                if (frontCamera) {
                    deviceRotation = getDisplayRotation() > 0 ? 90 : 270;
                } else {
                    deviceRotation = getDisplayRotation() > 0 ? 270 : 90;
                }
            } else {
                deviceRotation = getDisplayRotation() != 90 ? 180 : (isFrontCamera() ? 90 : 270);
            }
        }

        VloudStream stream = localVloudStream.getStream();
        VloudStream.EncRotationMode mode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
        // Any degree value not listed encodes at 0.
        switch (deviceRotation) {
            case 0:
                mode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
                break;
            case 90:
                mode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                break;
            case 180:
                mode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                break;
            case 270:
                mode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                break;
        }

        if (stream != null) {
            stream.setVideoEncoderRotation(mode);
        }
    }

    private void setOrientation(int currOrientation) {
        // Orientation reaches the encoder only while G-sensor mode is active.
        if (mGsensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            checkEncRotation(currOrientation);
        }
    }

    /**
     * Holds VloudRTC through a WeakReference, so an enabled listener does not keep it alive.
     */
    private static class DisplayOrientationDetector extends OrientationEventListener {
        private WeakReference<VloudRTC> mVloudRTC;
        public int mCurOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
        private int mCurrentDisplayRotation = 0;

        DisplayOrientationDetector(Context context, VloudRTC vloudRTC) {
            super(context);
            mVloudRTC = new WeakReference<VloudRTC>(vloudRTC);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }
            // Buckets the angle: 46 to 135 is 2, 136 to 225 is 3, 226 to 315 is 0, and anything
            // else, such as 30 or 350, is 1.
            int curOrientation = 1;
            if (orientation > 45) {
                if (orientation <= 135) {
                    curOrientation = 2;
                } else if (orientation <= 225) {
                    curOrientation = 3;
                } else if (orientation <= 315) {
                    curOrientation = 0;
                }
            }
            // Only a change of bucket reaches VloudRTC. The display rotation is recorded at the
            // same time for checkOrientation.
            if (mCurOrientation != curOrientation) {
                mCurOrientation = curOrientation;
                VloudRTC rtc = mVloudRTC.get();
                if (rtc != null) {
                    mCurrentDisplayRotation = rtc.getDisplayRotation();
                    rtc.setOrientation(mCurOrientation);
                }
            }
        }

        /**
         * Called from local stats reports, this catches a display rotation change that came
         * without a bucket change and reapplies the current bucket.
         */
        public void checkOrientation() {
            VloudRTC rtc = mVloudRTC.get();
            if (rtc != null) {
                int curRotation = rtc.getDisplayRotation();
                if (mCurrentDisplayRotation != curRotation) {
                    mCurrentDisplayRotation = curRotation;
                    rtc.setOrientation(mCurOrientation);
                }
            }
        }
    }
}
