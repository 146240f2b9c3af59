/*
 * Static entry point that loads the native library, builds the process-wide media stack once and
 * tracks the live room clients. initGlobals loads the library through initializeGlobal and builds
 * the Java audio device module from the AEC/NS/AGC flags and the shared error proxy. It then picks
 * hardware or software video codec factories and hands everything to nativeInit. uninitGlobals
 * destroys every tracked client and closes the native side. create and destroy share the clients
 * list under the class lock, and the mute and volume calls act on the audio module only once
 * initGlobals has built it. Subclasses supply the per-room operations declared abstract.
 */
package org.jaltavia.webrtc.sdk;

import android.content.Context;

import com.baijiayun.BuiltinAudioDecoderFactoryFactory;
import com.baijiayun.BuiltinAudioEncoderFactoryFactory;
import com.baijiayun.ContextUtils;
import com.baijiayun.DefaultVideoDecoderFactory;
import com.baijiayun.DefaultVideoEncoderFactory;
import com.baijiayun.EglBase;
import com.baijiayun.JNILogging;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.NativeLibrary;
import com.baijiayun.SoftwareVideoDecoderFactory;
import com.baijiayun.SoftwareVideoEncoderFactory;
import com.baijiayun.VideoDecoderFactory;
import com.baijiayun.VideoEncoderFactory;
import com.baijiayun.audio.AudioDeviceModule;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.webrtc.sdk.audio.AudioErrorProxies;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudConnectConfig;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;

public abstract class VloudClient {
    private static final String TAG = "VloudClient";
    private native static NativeObserverHold nativeCreate(String roomId, VloudClientObserver observer);

    private native static void nativeDestroy(VloudClient client);

    private native static void nativeClose();

    private native static void nativeInit(long audioDeviceModule, long audioEncoderFactory, long audioDecoderFactory,
            VideoEncoderFactory videoEncoderFactory, VideoDecoderFactory videoDecoderFactory,
            long p5, long p6, long p7, long p8, long p9);

    private native static void nativeInitializeAndroidGlobals();

    private native static void nativeInitializeFieldTrials(String fieldTrials);

    static native void nativeInjectLoggable(JNILogging jniLogging, int severity);

    static native void nativeDeleteLoggable();

    /**
     * Set only after nativeInit returns in initGlobals and cleared by uninitGlobals. It stops a
     * second native init and stops uninitGlobals from closing a native side that was never opened.
     */
    private static boolean initialized;
    /**
     * Built lazily by getRootEglBase and then kept. It stays null when both EGL14 and EGL10
     * creation fail, so the next call tries again.
     */
    private static EglBase rootEglBase;
    /**
     * Holds every client returned by create until destroy removes it, and uninitGlobals drains it.
     * It is only touched inside class-synchronized methods.
     */
    private static List<VloudClient> clients = new LinkedList<>();
    /**
     * Null until the first initGlobals builds it, and rebuilt only by an initGlobals that runs
     * while initialized is false.
     */
    private static AudioDeviceModule audioDeviceModule = null;
    private static final AudioErrorProxies audioErrorProxies = new AudioErrorProxies();
    private static VloudBeautyManager beautyManager = null;
    /**
     * Maps a codec name to its maximum number of hardware decoder instances. Entries are copied
     * into the decoder factory only when initGlobals takes the hardware path, so entries added
     * later count only for a later build. A repeated codec name overwrites its earlier limit.
     */
    private static ConcurrentHashMap<String, Integer> videoDecoderMaxInstanceLimitInfo = new ConcurrentHashMap<>();
    /**
     * The three hardware audio-processing flags are read only when initGlobals builds the audio
     * module, so their setters must run before it to take effect.
     */
    private static boolean mAEC = false;
    private static boolean mNS = true;
    private static boolean mAGC = true;

    public enum VideoLowQualityType {
        // 禁用流自适应
        DISABLED,
        // 调整帧率
        FRAMERATE,
        // 调整分辨率
        RESOLUTION,
        // 平衡
        BALANCED
    }

    /**
     * Returns at once when the context is null or the native library fails to load. Otherwise it
     * logs the configuration on every call, but builds the stack only when initialized is false,
     * that is on the first call or the first call after uninitGlobals.
     */
    public static synchronized void initGlobals(Context appCtx) {
        if (appCtx == null || !initializeGlobal(appCtx)) {
            return;
        }
        String trials = VloudSDKConfig.getFieldTrials();
        LogUtil.i(TAG, "initGlobals(" + initialized + ")" + ", use hardware accelerate: " + VloudSDKConfig.getVideoHwAcceleration() + ", hw aec: " + JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported() + ", hw ns: " + JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported() + ", field trials: " + trials + ", version: 1.1.0");
        if (initialized) {
            return;
        }
        // The proxy is handed to the audio module as both record and track error callback, so
        // callbacks registered before or after this through setRecordErrorCallback and
        // setTrackErrorCallback reach the module without rebuilding it.
        audioDeviceModule = JavaAudioDeviceModule.builder(ContextUtils.getApplicationContext())
                .setSamplesReadyCallback(VloudSDKConfig.getPipe())
                .setAudioRecordErrorCallback(audioErrorProxies)
                .setAudioTrackErrorCallback(audioErrorProxies)
                .setUseHardwareAcousticEchoCanceler(mAEC)
                .setUseHardwareNoiseSuppressor(mNS)
                .setUseHardwareAutomaticGainControl(mAGC)
                .createAudioDeviceModule();

        VideoEncoderFactory videoEncoderFactory;
        VideoDecoderFactory videoDecoderFactory;
        // With hardware acceleration both factories share the root EGL context, and they receive a
        // null context if getRootEglBase returns null. Without it both factories are software-only
        // and the decoder limits are not applied.
        if (VloudSDKConfig.getVideoHwAcceleration()) {
            EglBase eglBase = getRootEglBase();
            EglBase.Context eglBaseContext = null;
            if (eglBase != null) {
                eglBaseContext = eglBase.getEglBaseContext();
            }
            videoEncoderFactory = new DefaultVideoEncoderFactory(eglBaseContext, true, true);
            DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglBaseContext);
            videoDecoderFactory = defaultVideoDecoderFactory;
            for (Map.Entry<String, Integer> info : videoDecoderMaxInstanceLimitInfo.entrySet()) {
                defaultVideoDecoderFactory.setMaxHardwareDecoderLimit(info.getKey(), info.getValue());
            }
        } else {
            videoEncoderFactory = new SoftwareVideoEncoderFactory();
            videoDecoderFactory = new SoftwareVideoDecoderFactory();
        }
        nativeInitializeFieldTrials(trials);
        // Passes native handles for the audio module and the built-in audio codec factories, the
        // Java video factories, and five trailing longs set to zero.
        nativeInit(
                audioDeviceModule.getNativeAudioDeviceModulePointer(),
                (new BuiltinAudioEncoderFactoryFactory()).createNativeAudioEncoderFactory(),
                (new BuiltinAudioDecoderFactoryFactory()).createNativeAudioDecoderFactory(),
                videoEncoderFactory, videoDecoderFactory,
                0, 0, 0, 0, 0);
        VloudSDKConfig.initLog();
        // Set last, so if any step above throws, initialized stays false and the next initGlobals
        // redoes the whole build.
        initialized = true;
    }

    /**
     * Loads the library and sets up logging without building the audio module or the codec
     * factories. It never sets initialized, so uninitGlobals does nothing after this call alone.
     */
    public static synchronized void initClient(Context appCtx) {
        if (appCtx == null) {
            return;
        }
        initializeGlobal(appCtx);
        VloudSDKConfig.initLog();
    }

    public static synchronized void uninitGlobals() {
        if (!initialized) {
            return;
        }
        LogUtil.i(TAG, "uninitGlobals");
        // destroy removes the head of the list on each pass, so the loop ends once every client is
        // destroyed. destroy re-enters the class lock that this method already holds.
        while (!clients.isEmpty()) {
            destroy(clients.get(0));
        }
        VloudSDKConfig.unInitLog();
        LogUtil.i(TAG, "close native");
        // Runs only after every listed client has gone through nativeDestroy.
        nativeClose();
        initialized = false;
    }

    public static void setLoggingLevel(Logging.Severity severity) {
        VloudSDKConfig.setLoggingLevel(severity);
    }

    public static void setLoggingStoragePath(String logFilePath, int sizeInKb, Logging.Severity severity) {
        VloudSDKConfig.setLoggingStoragePath(logFilePath, sizeInKb, severity);
    }

    public static void setLoggable(Loggable loggable, Logging.Severity severity) {
        VloudSDKConfig.setLoggable(loggable, severity);
    }

    public static void setVideoHwAcceleration(boolean enabled) {
        VloudSDKConfig.setVideoHwAcceleration(enabled);
    }

    public static void setVideoAdapter(VideoLowQualityType qualityType) {
        VloudSDKConfig.setVideoAdapter(qualityType);
    }

    public static void setOpusEncodeRedundancy(float ratio) {
        VloudSDKConfig.setOpusEncodeRedundancy(ratio);
    }

    public static void setAcousticEchoCanceler(boolean enabled) {
        mAEC = enabled;
    }

    public static void setNoiseSuppressor(boolean enabled) {
        mNS = enabled;
    }

    public static void setAutomaticGainControl(boolean enabled) {
        mAGC = enabled;
    }

    public static void addFieldTrails(String trail) {
        VloudSDKConfig.addFieldTrials(trail);
    }

    /**
     * Until initGlobals has built the module, this call and the other mute and volume calls do
     * nothing, and getMicrophoneVolume reports 0.
     */
    public static void setSpeakerMute(boolean muted) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setSpeakerMute(muted);
        }
    }

    public static void setMicrophoneMute(boolean muted) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setMicrophoneMute(muted);
        }
    }

    public static void setMicrophoneVolume(int volume) {
        if (audioDeviceModule != null) {
            audioDeviceModule.setMicrophoneVolume(volume);
        }
    }

    public static int getMicrophoneVolume() {
        if (audioDeviceModule != null) {
            return audioDeviceModule.getMicrophoneVolume();
        }
        return 0;
    }

    /**
     * audioErrorProxies exists from class load, so either setter may be called before initGlobals.
     */
    public static void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback errorCallback) {
        audioErrorProxies.setRecordErrorCallback(errorCallback);
    }

    public static void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback errorCallback) {
        audioErrorProxies.setTrackErrorCallback(errorCallback);
    }

    /**
     * The native side returns one array holding the observer pointers followed by the native
     * client pointer. For an array of three, eventPointer gets elements 0 and 1 and nativePointer
     * is element 2. The array must hold at least one element, and a zero client pointer makes the
     * VloudClientImp constructor throw before the client is listed.
     */
    public static synchronized VloudClient create(String roomId, VloudClientObserver observer) {
        NativeObserverHold holder = nativeCreate(roomId, observer);
        // 最后一个元素是 native client 指针, 其余为 observer 指针
        Long[] eventPointer = new Long[holder.nativeObservers.length - 1];
        long nativePointer = holder.nativeObservers[holder.nativeObservers.length - 1];
        System.arraycopy(holder.nativeObservers, 0, eventPointer, 0, eventPointer.length);
        // Trims the holder to the observer pointers only, which is what
        // VloudClientImp.getNativeObserver later returns.
        holder.nativeObservers = eventPointer;
        // The client keeps a DefaultVloudClientObserver wrapping the caller's observer, while
        // nativeCreate above received the caller's observer directly.
        VloudClientImp client = new VloudClientImp(nativePointer, holder, new DefaultVloudClientObserver(observer));
        clients.add(client);
        LogUtil.i(TAG, "Create new VloudClient, native object:" + nativePointer + ", current VloudClient count:" + clients.size());
        return client;
    }

    public static synchronized void destroy(VloudClient client) {
        // Only a client still in the list is torn down, so a second destroy of the same client is
        // a no-op. nativeDestroy receives the client before dispose zeroes its native pointer.
        if (clients.remove(client)) {
            nativeDestroy(client);
            client.dispose();
        }
    }

    static synchronized EglBase getRootEglBase() {
        if (rootEglBase == null) {
            int[] configAttributes = EglBase.CONFIG_PLAIN;
            RuntimeException error = null;
            EglBase egl = null;
            try {
                // Tries EGL14 first and falls back to EGL10 only when that yields nothing. A
                // successful fallback clears the EGL14 error, so that error is not logged.
                egl = EglBase.createEgl14(configAttributes);
            } catch (RuntimeException e) {
                error = e;
            }
            if (egl == null) {
                try {
                    egl = EglBase.createEgl10(configAttributes);
                    error = null;
                } catch (RuntimeException e) {
                    error = e;
                }
            }
            if (error != null) {
                LogUtil.e(TAG, "Failed to create EglBase", error);
            } else {
                rootEglBase = egl;
            }
        }
        return rootEglBase;
    }

    /**
     * While the library is not loaded, records the application context, loads the library and sets
     * the native Android globals. Once it is loaded, this only reports that fact.
     */
    private static boolean initializeGlobal(Context ctx) {
        if (!NativeLibrary.isLoaded()) {
            ContextUtils.initialize(ctx);
            NativeLibrary.initialize(new NativeLibrary.DefaultLoader(), "vloud_so");
            nativeInitializeAndroidGlobals();
        }
        return NativeLibrary.isLoaded();
    }

    /**
     * Created on the first request under the class lock and never reassigned, so every caller gets
     * the same instance.
     */
    public static synchronized VloudBeautyManager getVloudBeautyManager() {
        if (beautyManager == null) {
            beautyManager = new VloudBeautyManager();
        }
        return beautyManager;
    }

    /**
     * Not synchronized; the concurrent map lets these writes run alongside initGlobals reading the
     * entries.
     */
    public static void addVideoDecoderLimitInfo(String codecName, int limitCount) {
        if (videoDecoderMaxInstanceLimitInfo != null) {
            videoDecoderMaxInstanceLimitInfo.put(codecName, limitCount);
        }
    }

    public abstract void addStream(VloudStream stream);

    public abstract void removeStream(VloudStream stream);

    public abstract void setObserver(VloudClientObserver observer);

    public abstract void refreshToken(String token);

    public abstract void setReconnectConfig(VloudConnectConfig config);

    public abstract VloudUser getUser(String userId);

    public abstract void joinRoom(JoinConfig config, String ext);

    public abstract void updateRoom(RoomState state);

    public abstract void updateUser(String userId, UpdateUserInfo info);

    public abstract void changeMaster(String userId);

    public abstract void getUserList(int startIdx, int limit);

    public abstract void getMessageList(int startSeq, int endSeq);

    public abstract void evictUser(String userId);

    public abstract void statisticsStatus(boolean enabled, int interval, int count);

    public abstract void reConnect(String host, int port);

    public abstract void dataChannelSendMessage(String data);

    public abstract void sendMessage(int cmdid, String msg, String to);

    public abstract void sendCustomMessage(String cmd, String msg);

    public abstract void setComments(String msg);

    public abstract void leaveRoom();

    public abstract void releaseRoom();

    /**
     * Called by destroy right after nativeDestroy.
     */
    public abstract void dispose();

    public abstract void CreatePresence(boolean enabled, String ext);

    public abstract void PubPresence(VloudPresence presence, String msg);

    public abstract void UpdatePresence(VloudPresence presence, Boolean enabled, String title, String bitrate);

    public abstract void GetPresenceInfo(VloudPresence presence);

    public abstract void GetPresencePubs(VloudPresence presence, long offset, long count);

    public abstract void RequestPresence(VloudPresence presence);

    public abstract void ReleasePresence(VloudPresence presence);

    public abstract void AddDevice(VloudDevice device);

    public abstract void setSystemVolumeType(int value);
}
