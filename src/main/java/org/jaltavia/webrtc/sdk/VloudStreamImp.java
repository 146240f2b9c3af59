/*
 * Wraps a native media stream, held as a long handle, and forwards most calls to native methods
 * after checking that the handle is still set. A local stream is built from a config; the private
 * constructor instead wraps a handle it is given and asks native code whether the stream is local.
 * For video, setVideoCapture links a capturer, a capture-thread texture helper and a new
 * VideoSource. The source runs a DefaultVideoProcessor chain of logo and GPU beauty processors and
 * is handed to native code, then preview and publish start capture. Renderers and audio sinks are
 * tracked with their native sink ids so they can be removed one at a time or all at once by
 * release, after which checked calls throw IllegalStateException.
 */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.ContextUtils;
import com.baijiayun.Size;
import com.baijiayun.SurfaceTextureHelper;
import com.baijiayun.SurfaceViewRenderer;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;
import com.baijiayun.VideoSource;
import com.baijiayun.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.jaltavia.webrtc.sdk.audio.AudioSink;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.FontUtils;
import org.jaltavia.webrtc.sdk.video.DefaultVideoProcessor;
import org.jaltavia.webrtc.sdk.video.GPUImageProcessor;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;
import org.jaltavia.webrtc.sdk.video.VideoLogoProcessor;

public class VloudStreamImp extends VloudStream {
  private final static String TAG = "VloudStream";
  private DefaultVideoProcessor defaultVideoProcessor;
  private GPUImageProcessor gpuImageProcessor;
  private NativeObserverHold nativeObserverHold;
  private VideoSource source;
  private IVideoFrameListener videoFrameListener;
  private VideoLogoProcessor videoLogoProcessor;
  /**
   * Keyed by object identity rather than equals, so two renderers that compare equal are still
   * tracked separately. Each value is the id returned by nativeAddVideoSink, which
   * nativeRemoveVideoSink needs later.
   */
  private final IdentityHashMap<VideoSink, Long> videoSinks = new IdentityHashMap<>();
  /**
   * For a remote stream the value is the native sink id; for a local stream it is 0L, because
   * local sinks go through the SDK pipe and have no native id.
   */
  private final IdentityHashMap<AudioSink, Long> audioSinks = new IdentityHashMap<>();
  private final Object videoSinksLock = new Object();
  private final Object audioSinksLock = new Object();
  private DefaultVloudStreamObserver defaultObserver = new DefaultVloudStreamObserver();
  private SurfaceTextureHelper surfaceTextureHelper = null;
  private VideoCapturer videoCapturer = null;
  private int videoOrientationMode = 0;
  private boolean isLocal = false;
  private List<Size> cameraSize = new ArrayList<>();
  private Bitmap mVideoBitmap = null;
  /**
   * Frame rate for the mute image; setVideoMuteImage keeps it within 5 to 10.
   */
  private int mVideoBitmapFps = 5;
  private int width = 0;
  private int height = 0;
  /**
   * Zero means released: releaseNativeRef clears it and checkVloudStreamExists rejects calls while
   * it is zero.
   */
  private long nativeVloudStream;
  private String streamId;
  private Map<String, String> relationalMap;

  /**
   * Wraps a native stream that already exists. The handle is cached before the observer is
   * registered. Locality and the relational map are read from native once here and then served
   * from fields.
   */
  private VloudStreamImp(long nativeVloudStream, String streamId) {
    LogUtil.d(TAG, "c++ VloudStreamImp(): [config] "+this+"  "+Long
        .toHexString(nativeVloudStream));
    this.nativeVloudStream = nativeVloudStream;
    this.streamId = streamId;
    nativeCache(nativeVloudStream);
    registerDefaultObserver();
    this.isLocal = nativeIsLocal();
    this.relationalMap = nativeRelationalMap();
  }

  /**
   * Creates a new native stream from the config. It is always local and starts with an empty
   * relational map; the stream id is fetched right after creation and cached.
   */
  VloudStreamImp(VloudStreamConfig config) {
    LogUtil.d(TAG, "java VloudStreamImp(): [config] "+this);
    nativeVloudStream = nativeCreate(config);
    streamId = nativeGetStreamId();
    nativeCache(nativeVloudStream);
    registerDefaultObserver();
    isLocal = true;
    relationalMap = new HashMap<>();
  }

  /**
   * Both constructors call this, so defaultVideoProcessor exists from construction until release.
   * setVideoCapture and replaceVideoTrack use it without a null check.
   */
  private void registerDefaultObserver() {
    nativeObserverHold  = nativeRegisterObserver(defaultObserver);
    defaultVideoProcessor = new DefaultVideoProcessor();
  }

  interface StreamVideoTrackObserver {
    void onVideoTrackAdded(VloudStream stream);
    void onVideoTrackRemoved(VloudStream stream);
  }

  interface StreamAudioTrackObserver {
    void onAudioTrackAdded(VloudStream stream);
    void onAudioTrackRemoved(VloudStream stream);
  }

  /**
   * Receives stream-level events; each callback gets the stream that raised it as its first
   * argument.
   */
  interface StreamInfoObserver {
    void onStreamBridgeStateChange(VloudStream stream, boolean isConnect);
    void onAnalyzeData(VloudStream stream, String data);
    void onAnalyzeError(VloudStream stream, String error);
    void onStartAnalyze(VloudStream stream, String code);
    void onStopAnalyze(VloudStream stream, String code);
    void onStreamConnectionChange(VloudStream stream, ConnectionState state);
    void onStreamStateChange(VloudStream stream, StreamState state);
    void onStreamFailed(VloudStream stream, int errorCode, String errorMsg);
    void onStreamReport(VloudStream stream, VloudStatsReport report);
    void onStreamAVStateChange(VloudStream stream, boolean isAudioEnable, boolean isVideoEnable);
    void onStreamAudioReport(VloudStream stream, VloudStatsReport report);
    void onRecvSEIMsg(VloudStream      stream,byte[] data);
  }

  interface VideoRenderObserver {
    void onVideoRendererAdded(VloudStream stream, VideoSink renderer);
  }

  private native NativeObserverHold nativeRegisterObserver(VloudStreamObserver observer);

  private native void nativeUnRegisterObserver();

  @Override
  long getNativeVloudStream() {
    return this.nativeVloudStream;
  }

  /**
   * Returns the array held by the holder that nativeRegisterObserver returned in the constructor.
   */
  Long[] getNativeObserver() {
    return nativeObserverHold.nativeObservers;
  }

  private native void nativeCache(long nativeVloudStream);

  private native static long nativeCreate(VloudStreamConfig config);

  private native void nativeRelease();

  private void releaseNativeRef() {
    nativeVloudStream = 0;
  }

  @Override
  public void release() {
    // Shutdown runs in this order: processors are stopped first, then capture, then the capturer
    // and source are disposed, then the texture helper, and the sinks and native stream last.
    checkVloudStreamExists();
    LogUtil.d(TAG, "release(): [] begin");
    if (videoLogoProcessor != null){
      videoLogoProcessor.stop();
      videoLogoProcessor = null;
    }
    if (gpuImageProcessor != null) {
      gpuImageProcessor.stop();
      VloudClient.getVloudBeautyManager().removeObserver(gpuImageProcessor);
      gpuImageProcessor = null;
    }
    if (defaultVideoProcessor != null) {
      defaultVideoProcessor.clearProcessor();
      defaultVideoProcessor = null;
    }
    if(videoCapturer != null){
      try {
        videoCapturer.stopCapture();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new RuntimeException(e);
      }
      videoCapturer.dispose();
      videoCapturer = null;
    }
    if (source != null) {
      source.dispose();
      source = null;
    }

    if (surfaceTextureHelper != null) {
      surfaceTextureHelper.dispose();
    }

    // Sinks are removed while the native stream still exists, because nativeRemoveVideoSink and
    // nativeRemoveAudioSink work on it.
    clearSink();
    nativeUnRegisterObserver();
    nativeRelease();
    releaseNativeRef();

    LogUtil.d(TAG, "release(): [] end");
  }

  @Override
  public void registerObserver(VloudStreamObserver observer) {
    // Only the delegate inside defaultObserver changes. Native registration happens once in the
    // constructor, so swapping or clearing observers makes no JNI call.
    defaultObserver.setObserver(observer);
  }

  @Override
  public void unregisterObserver() {
    defaultObserver.setObserver(null);
  }

  @Override
  public String getStreamId() {
    return streamId;
  }

  private native String nativeGetStreamId();

  @Override
  public String getRoomId() {
    checkVloudStreamExists();
    return nativeGetRoomId();
  }

  private native String nativeGetRoomId();

  @Override
  public String getUserId() {
    checkVloudStreamExists();
    return nativeGetUserId();
  }

  private native String nativeGetUserId();

  @Override
  public VloudStreamConfig getConfig() {
    checkVloudStreamExists();
    return nativeGetConfig();
  }

  private native VloudStreamConfig nativeGetConfig();

  @Override
  public void setConfig(VloudStreamConfig config) {
    checkVloudStreamExists();
    // Local streams ignore the call; only remote streams pass the config to native code.
    if(this.isLocal()){
      //local
      return;
    }else{
      //remote
      nativeSetConfig(config);
    }
  }

  private native void nativeSetConfig(VloudStreamConfig config);

  // Wires an external capturer through the logo and beauty processors into a new native video source.
  @Override
  public void setVideoCapture(VideoCapturer videoCapture, int mode){
    checkVloudStreamExists();
    // The old capturer is stopped first, since it still feeds the old source and texture helper
    // that are disposed at the end.
    if (videoCapturer != null) {
      try {
        videoCapturer.stopCapture();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new RuntimeException(e);
      }
    }
    // The old source and helper are kept until the new source is set on the native stream, so the
    // stream is never left pointing at a disposed source.
    VideoSource oldSource = source;
    SurfaceTextureHelper oldSurfaceTextureHelper = surfaceTextureHelper;
    if (videoLogoProcessor != null) {
      videoLogoProcessor.stop();
    }
    if (gpuImageProcessor != null) {
      gpuImageProcessor.stop();
      VloudClient.getVloudBeautyManager().removeObserver(gpuImageProcessor);
      gpuImageProcessor = null;
    }
    // Empties the shared chain before new processors are added, so processors from an earlier
    // capturer do not stay in it.
    defaultVideoProcessor.clearProcessor();
    this.videoCapturer = videoCapture;
    this.videoOrientationMode = mode;
    long nativeVideoSource = nativeCreateVideoSource(false);
    source = new VideoSource(nativeVideoSource);
    source.setOrientationMode(mode);
    surfaceTextureHelper = SurfaceTextureHelper.create(
        "CaptureThread", VloudClient.getRootEglBase().getEglBaseContext());
    source.setVideoProcessor(defaultVideoProcessor);
    videoLogoProcessor = new VideoLogoProcessor(nativeVideoSource);
    if (null != surfaceTextureHelper) {
      gpuImageProcessor = new GPUImageProcessor(surfaceTextureHelper.getHandler());
      VloudClient.getVloudBeautyManager().setI420Handler(surfaceTextureHelper.getHandler());
    }
    // The beauty manager gets the new GPU processor and its YUV converter; release and the next
    // setVideoCapture call remove it again.
    VloudClient.getVloudBeautyManager().addObserver(gpuImageProcessor);
    VloudClient.getVloudBeautyManager().setYuvConverter(gpuImageProcessor.getYuvConverter());
    if(videoFrameListener != null) {
      // A listener set earlier through setLocalVideoFrameListener is moved onto the new GPU
      // processor.
      gpuImageProcessor.setVideoFrameListener(videoFrameListener);
    }

    // The logo processor is added before the GPU processor, and that order sets the order of the
    // chain.
    defaultVideoProcessor.addProcessor(videoLogoProcessor);
    defaultVideoProcessor.addProcessor(gpuImageProcessor);
    videoCapture.initialize(surfaceTextureHelper, ContextUtils.getApplicationContext(), source.getCapturerObserver());

    nativeSetVideoSource(nativeVideoSource);
    if (oldSource != null) {
      oldSource.dispose();
    }
    if (oldSurfaceTextureHelper != null) {
      oldSurfaceTextureHelper.dispose();
    }
  }

  @Override
  public void setVideoEncoderMirror(EncMirrorMode mode) {
    checkVloudStreamExists();
    // Maps the enum to the native code: horizontal 1, vertical 2, both 3, and anything else,
    // including null, 0.
    int mirrorMode = mode == EncMirrorMode.HORIZON_MIRROR ? 1 :
        (mode == EncMirrorMode.VERTICAL_MIRROR ? 2 :
            (mode == EncMirrorMode.HORIZON_VERTICAL_MIRROR ? 3 : 0));
    nativeSetVideoEncoderMirror(mirrorMode);
  }

  @Override
  public void setVideoEncoderRotation(EncRotationMode mode) {
    checkVloudStreamExists();
    // Same scheme for rotation: 90 gives 1, 180 gives 2, 270 gives 3, and any other value gives 0.
    int rotationMode = mode == EncRotationMode.KVIDEOROTATION_90 ? 1 :
        (mode == EncRotationMode.KVIDEOROTATION_180 ? 2 :
            (mode == EncRotationMode.KVIDEOROTATION_270 ? 3 : 0));
    nativeSetVideoEncoderRotation(rotationMode);
  }

  @Override
  public void setCameraCaptureSizeList(List<Size> listsize) {
    cameraSize = listsize;
  }

  private native void nativeSetVideoEncoderMirror(int mode);

  private native void nativeSetVideoEncoderRotation(int mode);

  private native void nativeSetVideoSource(long nativeVideoSource);

  private native void nativeUnSetVideoCapture();

  private native static long nativeCreateVideoSource(boolean isScren);

  @Override
  public boolean sendSEIMsg(byte[] data, int len){
    checkVloudStreamExists();
    return nativeSendSEIMsg(data, len);
  }
  private native boolean nativeSendSEIMsg(byte[] data, int len);

  @Override
  public void startLocalAudio(int path) {
    checkVloudStreamExists();
    nativeStartLocalAudio(path);
  }

  private native void nativeStartLocalAudio(int mode);

  @Override
  public void setLocalVideoFrameListener(IVideoFrameListener videoFrameListener) {
    this.videoFrameListener = videoFrameListener;
    if (gpuImageProcessor != null) {
      gpuImageProcessor.setVideoFrameListener(videoFrameListener);
    }
  }

  @Override
  public void startReportStatus() {
    checkVloudStreamExists();
    nativeStartGetStatus();
  }

  @Override
  public void stopReportStatus() {
    checkVloudStreamExists();
    nativeStopGetStatus();
  }

  private native void nativeStartGetStatus();
  private native void nativeStopGetStatus();

  @Override
  public void startBridge(String bridgeUrl, int bridgeType){
    // Uses bridge option 0.
    startBridge(bridgeUrl, bridgeType, 0);
  }
  @Override
  public void startBridge(String bridgeUrl, int bridgeType, int bridgeOption){
    checkVloudStreamExists();
    nativeStartBridge(bridgeUrl, bridgeType, bridgeOption);
  }
  private native void nativeStartBridge(String bridgeUrl, int bridgeType, int bridgeOption);

  @Override
  public void stopBridge(){
    checkVloudStreamExists();
    nativeStopBridge();
  }
  private native void nativeStopBridge();

  @Override
  public void preview() {
    VloudStreamConfig vloudStreamConfig = getConfig();
    if (vloudStreamConfig.getVideoInfos().isEmpty()) {
      return;
    }
    VloudStreamConfig.VideoInfo videoInfo = vloudStreamConfig.getVideoInfos().get(vloudStreamConfig.getVideoInfos().size() - 1);
    if (videoCapturer != null) {
      videoCapturer.startCapture(videoInfo.getWidth() , videoInfo.getHeight() , vloudStreamConfig.getFps() + 5);
      // nativePreview is reached only when a capturer is set; the source is still adapted without
      // one.
      nativePreview();
    }
    if (source != null) {
      source.adaptOutputFormat(videoInfo.getWidth() , videoInfo.getHeight() , vloudStreamConfig.getFps());
    }
  }
  private native void nativePreview();

  @Override
  public void unPreview() {
    try {
      if (videoCapturer != null) {
        videoCapturer.stopCapture();
        nativeUnPreview();
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      e.printStackTrace();
    }
  }
  private native void nativeUnPreview();

  @Override
  public void publish() {
    checkVloudStreamExists();
    // Capture must run before the native publish, so preview comes first; with no capturer only
    // nativePublish has an effect.
    preview();
    nativePublish();
  }
  private native void nativePublish();

  @Override
  public void unPublish() {
    checkVloudStreamExists();
    // Capture stops first, then the native side is told to unpublish.
    unPreview();
    nativeUnPublish(true);
  }

  private native void nativeUnPublish(boolean isActive);

  @Override
  public void subscribe() {
    checkVloudStreamExists();
    nativeSubscribe();
  }
  private native void nativeSubscribe();

  @Override
  public void unSubscribe() {
    checkVloudStreamExists();
    nativeUnSubscribe();
  }
  private native void nativeUnSubscribe();

  @Override
  public void toggleVideoStream(int streamType){
    checkVloudStreamExists();
    nativeToggleVideoStream(streamType);
  }
  private native void nativeToggleVideoStream(int streamType);

  @Override
  public void addRender(VideoSink renderer) {
    checkVloudStreamExists();
    LogUtil.d(TAG, "addRender(): [renderer] "+streamId+"  "+renderer+nativeVloudStream+"  "+videoSinks.size());
    // Null is rejected only after the log call, which concatenates a null renderer without
    // trouble.
    if (renderer == null) {
      throw new IllegalArgumentException("The VideoSink is not allowed to be null");
    }
    if (renderer instanceof SurfaceViewRenderer){
      // The rename happens even when the renderer is already registered. For example, resource
      // name "user1" and stream id "s9" give "user1|s9", and a second add gives "user1|s9|s9".
      String resourceName = ((SurfaceViewRenderer) renderer).getResourceName() + "|" + this.streamId;
      ((SurfaceViewRenderer) renderer).setResourceName(resourceName);
    }
    synchronized (videoSinksLock) {
      // A duplicate add attaches no second native sink, so one removeRender is enough to detach
      // it.
      if(!videoSinks.containsKey(renderer)) {
        videoSinks.put(renderer, nativeAddVideoSink(renderer));
      }
    }
  }

  @Override
  public void removeRender(VideoSink renderer) {
    checkVloudStreamExists();
    LogUtil.d(TAG, "removeRender(): [renderer] "+streamId+"  "+renderer+nativeVloudStream+"  "+videoSinks.size());
    if (renderer instanceof SurfaceViewRenderer){
      // drop the "|streamId" suffix added in addRender
      String[] split = ((SurfaceViewRenderer)renderer).getResourceName().split("\\|" + this.streamId);
      StringBuilder userId_path = new StringBuilder();
      for (int i = 0; i < split.length; i++) {
        userId_path.append(split[i]);
      }
      ((SurfaceViewRenderer) renderer).setResourceName(userId_path.toString());
    }

    Long aLong = null;
    synchronized (videoSinksLock){
      // Only the map update is locked; the native removal runs outside the lock. A renderer that
      // was never added returns null and makes no native call.
      aLong = videoSinks.remove(renderer);
    }
    if(aLong != null){
      nativeRemoveVideoSink(aLong);
    }
  }

  private native long nativeAddVideoSink(VideoSink     remoteSink);
  private native void nativeRemoveVideoSink(long sinkId);

  @Override
  public void addSink(AudioSink sink) {
    checkVloudStreamExists();
    LogUtil.d(TAG, "addSink(): [sink] "+this+"  "+nativeVloudStream+"  "+audioSinks.size());
    if (sink == null) {
      throw new IllegalArgumentException("The AudioSink is not allowed to be null");
    }
    synchronized (audioSinksLock) {
      if(!audioSinks.containsKey(sink)) {
        // Where the audio goes depends on locality: local audio is delivered through the SDK pipe,
        // remote audio through a native sink.
        if (isLocal()) {
          //本地audio数据回调
          VloudSDKConfig.getPipe().addSink(sink);
          audioSinks.put(sink, 0L);
        } else {
          //远端audio数据插入native.
          audioSinks.put(sink, nativeAddAudioSink(sink));
        }
      }
    }
  }

  @Override
  public void removeSink(AudioSink sink) {
    checkVloudStreamExists();
    LogUtil.d(TAG, "removeSink(): [sink] "+this+"  "+nativeVloudStream+"  "+audioSinks.size());
    Long aLong = null;
    synchronized (audioSinksLock){
      aLong = audioSinks.remove(sink);
    }
    if(aLong != null){
      // Uses the same locality test as addSink, so a sink goes back to the place it was added.
      if (isLocal()) {
        VloudSDKConfig.getPipe().removeSink(sink);
      } else {
        nativeRemoveAudioSink(aLong);
      }
    }
  }

  private native long nativeAddAudioSink(AudioSink     remoteSink);
  private native void nativeRemoveAudioSink(long sinkId);

  /**
   * Called only from release. Unlike removeRender, native video sinks are removed while the lock
   * is held. Renderers of type VloudViewRenderer also get clearImage, so they do not keep showing
   * the last frame.
   */
  private void clearSink() {
    LogUtil.d(TAG, "clearSink(): [] "+this+"  "+nativeVloudStream);
    synchronized (videoSinksLock) {
      for (Map.Entry<VideoSink, Long> sinkLongEntry : videoSinks.entrySet()) {
        if (sinkLongEntry != null){
          nativeRemoveVideoSink(sinkLongEntry.getValue());
          VideoSink key = sinkLongEntry.getKey();
          if (key instanceof VloudViewRenderer){
            ((VloudViewRenderer) key).clearImage();
          }
        }
      }
      videoSinks.clear();
    }
    synchronized (audioSinksLock) {
      // Local entries carry 0L, so they are removed by key from the pipe; remote entries are
      // removed by their stored native id.
      if (isLocal()) {
        for (AudioSink sink: audioSinks.keySet()) {
          VloudSDKConfig.getPipe().removeSink(sink);
        }
      }else{
        for (Long aLong: audioSinks.values()) {
          if(aLong != null){
            nativeRemoveAudioSink(aLong);
          }
        }
      }
      audioSinks.clear();
    }
  }

  @Override
  public void setVolume(double  volume) {
    checkVloudStreamExists();
    nativeSetVolume(volume);
  }
  private  native void nativeSetVolume(double volume);

  @Override
  public void setRecordVolume(int  volume) {
    checkVloudStreamExists();
    nativeSetRecordVolume(volume);
  }
  private  native void nativeSetRecordVolume(int volume);

  @Override
  public int getRecordVolume() {
    checkVloudStreamExists();
    return nativeGetRecordVolume();
  }

  private native int nativeGetRecordVolume();

  @Override
  public void enableAudio(boolean enabled) {
    checkVloudStreamExists();
    nativeEnableAudio(enabled);
  }
  private native void nativeEnableAudio(boolean enabled);

  @Override
  public void replaceAudioTrack(boolean isRecover) {
    checkVloudStreamExists();
    nativeReplaceAudioTrack(isRecover);
  }
  private native void nativeReplaceAudioTrack(boolean isRecover);

  // 设置默认视频状态
  @Override
  public void setVideoMuteImage(Bitmap bitmap, int fps) {
    // Clamps the rate to 5 to 10: 3 becomes 5, 30 becomes 10, 7 is kept. No handle check is
    // needed, since only fields are written.
    if (fps < 5) {
      fps = 5;
    } else if (fps > 10) {
      fps = 10;
    }
    mVideoBitmapFps = fps;
    mVideoBitmap = bitmap;
  }

  @Override
  public void enableVideo(boolean enabled) {
    checkVloudStreamExists();

    // When a mute image is set and a source exists, disabling only switches the source to the
    // image and returns. Capture keeps running and nativeEnableVideo is not called.
    if (mVideoBitmap != null && source != null && !enabled) {
      source.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
      return;
    }
      if (enabled) {
        preview();
      } else {
        unPreview();
      }
      nativeEnableVideo(enabled);
      if (source != null) {
        // Clears any mute image once the normal path has run, so re-enabling shows camera frames
        // again.
        source.setVideoMuteImage(null, mVideoBitmapFps);
      }

  }
  private native void nativeEnableVideo(boolean enabled);

  @Override
  public void replaceVideoTrack(boolean isRecover) {
    checkVloudStreamExists();
    long nativeVideoSource = nativeCreateVideoSource(false);
    source = new VideoSource(nativeVideoSource);
    source.setOrientationMode(videoOrientationMode);
    source.setVideoProcessor(defaultVideoProcessor);
    videoCapturer.initialize(surfaceTextureHelper, ContextUtils.getApplicationContext(), source.getCapturerObserver());
    nativeSetVideoSource(nativeVideoSource);
    nativeReplaceVideoTrack(isRecover ? 0 : nativeVideoSource);
  }

  private native void nativeReplaceVideoTrack(long nativeVideoSource);

  @Override
  public boolean isAudioEnable() {
    checkVloudStreamExists();
    return nativeIsAudioEnable();
  }
  private native boolean nativeIsAudioEnable();

  @Override
  public boolean isVideoEnable() {
    checkVloudStreamExists();
    return nativeIsVideoEnable();
  }
  private native boolean nativeIsVideoEnable();

  @Override
  public boolean isLocal() {
    return isLocal;
  }

  private native boolean nativeIsLocal();

  @Override
  public boolean hasVideo() {
    checkVloudStreamExists();
    return nativeHasVideo();
  }
  private native boolean nativeHasVideo();

  @Override
  public boolean hasAudio() {
    checkVloudStreamExists();
    return nativeHasAudio();
  }
  private native boolean nativeHasAudio();

  @Override
  public String getBridgeUrl() {
    checkVloudStreamExists();
    return nativeGetBridgeUrl();
  }
  private native String nativeGetBridgeUrl();

  @Override
  public Map<String, String> getRelationalMap() {
    return relationalMap;
  }

  private native Map<String, String> nativeRelationalMap();

  /**
   * Creates the file if it is missing and then overwrites it, since FileOutputStream opens in
   * replace mode. Failures are printed and not thrown, so callers cannot tell whether the write
   * succeeded.
   */
  void writeFile(byte[] data, String fileName){
    FileOutputStream is = null;
    try {
      File file = new File(fileName);
      if (!file.exists()) {
        boolean newFile = file.createNewFile();
        if (!newFile){
          LogUtil.e(TAG,"create file failed");
        }
      }
      is = new FileOutputStream(file);
      is.write(data);
    } catch (Exception e) {
      e.printStackTrace();
    }finally {
      if (null != is){
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void addImageLogo(String logoName, Bitmap logoImage, int posX, int posY, double alpha) {
    // Draws the logo at the bitmap's own size.
    addImageLogo(logoName, logoImage, posX, posY, logoImage.getWidth(), logoImage.getHeight(), alpha);
  }

  @Override
  public void addImageLogo(String logoName, Bitmap logoImage, int posX, int posY, int width, int height, double alpha) {
    // Starts the logo processor before the logo is added; with no capturer set the processor is
    // null and only the native call happens.
    if (videoLogoProcessor!= null){
      videoLogoProcessor.start();
    }
    // Copies the raw pixels in the bitmap's own layout. Native code gets both the source size and
    // the target size, so it can scale. Alpha 0.0 to 1.0 becomes 255*alpha cast to a byte. For
    // example, 0.5 gives 127, and 1.0 gives 255, which is stored as -1 in a Java byte with bit
    // pattern 0xFF.
    ByteBuffer buffer = ByteBuffer.allocate(logoImage.getByteCount());
    logoImage.copyPixelsToBuffer(buffer);

    nativeAddImageLogo(logoName, buffer.array(), posX, posY, logoImage.getWidth(), logoImage.getHeight(),
        width, height, (byte)(255*alpha));
  }

  private native void nativeAddImageLogo(String logoName, byte[] data, int x, int y, int dataWidth, int dataHeight, int width, int height, byte alpha);

  @Override
  public void addTextLogo(String logoName, String text, String fontPath, int x, int y, int size, int color, double alpha)
      throws IOException {
    if (videoLogoProcessor!= null){
      videoLogoProcessor.start();
    }

    String fontPathCopy = fontPath;
    // A null or empty path falls back to a default font file created from the app context. A given
    // path must already exist. Either failure throws IOException before anything reaches native
    // code.
    if (null == fontPathCopy || fontPathCopy.isEmpty()) {
      fontPathCopy = FontUtils.createDefaultFont(ContextUtils.getApplicationContext());
      if (null == fontPathCopy){
        throw new IOException("can't create default font file.");
      }
    } else{
      File fontFile = new File(fontPathCopy);
      if (!fontFile.exists()){
        throw new IOException("font file does not exist.");
      }
    }
    nativeAddTextLogo(logoName, text, fontPathCopy, x, y, size, color, (byte)(255*alpha));
  }

  private native void nativeAddTextLogo(String logoName, String text, String fontPath, int x, int y, int size, int color, byte alpha);

  @Override
  public void removeLogo(String logoName){
    nativeRemoveLogo(logoName);
  }

  private native void nativeRemoveLogo(String logoName);

  @Override
  public void requestKeyframe(){
    nativeRequestKeyframe();
  }

  private native void nativeRequestKeyframe();

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    LogUtil.d(TAG, "finalize(): [] "+this);
  }

  private void checkVloudStreamExists() {
    if (nativeVloudStream == 0) {
      throw new IllegalStateException("VloudStream has been close.");
    }
  }

  public enum ConnectionState {
    INITED,
    CONNECTING,
    FAILED,
    DISCONNECTED,
    CONNECTED,
    CLOSED;

    /**
     * Uses the ordinal, so the constant order must match native numbering; for example, 4 gives
     * CONNECTED. An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    static ConnectionState fromNativeIndex(int nativeIndex) {
      return values()[nativeIndex];
    }
  }

  public enum StreamState
  {
    CLOSE,
    PREVIEW,
    PUBLISH,
    SUBSCRIBE,
    STREAM_ADDED,
    STREAM_REMOVED,
    UN_SUBSCRIBE,
    UN_PUBLISH,
    UN_PREVIEW;

    /**
     * Same ordinal mapping; for example, 2 gives PUBLISH and 8 gives UN_PREVIEW.
     */
    static VloudStreamImp.StreamState fromNativeIndex(int nativeIndex) {
      return values()[nativeIndex];
    }
  }
}
