// Stand-in for the RTC engine's stream API (org.jaltavia.webrtc.sdk.VloudStream), the vendor's class the
// in-tree VloudStreamImp implements: the calls on one local or remote stream, and create() for a local one.
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jaltavia.webrtc.sdk.audio.AudioSink;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;

public abstract class VloudStream {
    public enum EncMirrorMode {
        NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR
    }

    public enum EncRotationMode {
        KVIDEOROTATION_0, KVIDEOROTATION_90, KVIDEOROTATION_180, KVIDEOROTATION_270
    }

    /** A new local stream made from config. */
    public static VloudStream create(VloudStreamConfig config) {
        return new VloudStreamImp(config);
    }

    abstract long getNativeVloudStream();

    public abstract void release();

    public abstract void registerObserver(VloudStreamObserver observer);

    public abstract void unregisterObserver();

    public abstract String getStreamId();

    public abstract String getRoomId();

    public abstract String getUserId();

    public abstract VloudStreamConfig getConfig();

    public abstract void setConfig(VloudStreamConfig config);

    public abstract void setVideoCapture(VideoCapturer videoCapture, int mode);

    public abstract void setVideoEncoderMirror(EncMirrorMode mode);

    public abstract void setVideoEncoderRotation(EncRotationMode mode);

    public abstract void setCameraCaptureSizeList(List<Size> sizes);

    public abstract boolean sendSEIMsg(byte[] data, int len);

    public abstract void startLocalAudio(int path);

    public abstract void setLocalVideoFrameListener(IVideoFrameListener listener);

    public abstract void startReportStatus();

    public abstract void stopReportStatus();

    public abstract void startBridge(String bridgeUrl, int bridgeType);

    public abstract void startBridge(String bridgeUrl, int bridgeType, int bridgeOption);

    public abstract void stopBridge();

    public abstract void preview();

    public abstract void unPreview();

    public abstract void publish();

    public abstract void unPublish();

    public abstract void subscribe();

    public abstract void unSubscribe();

    public abstract void toggleVideoStream(int streamType);

    public abstract void addRender(VideoSink renderer);

    public abstract void removeRender(VideoSink renderer);

    public abstract void addSink(AudioSink sink);

    public abstract void removeSink(AudioSink sink);

    public abstract void setVolume(double volume);

    public abstract void setRecordVolume(int volume);

    public abstract int getRecordVolume();

    public abstract void enableAudio(boolean enabled);

    public abstract void replaceAudioTrack(boolean isRecover);

    public abstract void setVideoMuteImage(Bitmap bitmap, int fps);

    public abstract void enableVideo(boolean enabled);

    public abstract void replaceVideoTrack(boolean isRecover);

    public abstract boolean isAudioEnable();

    public abstract boolean isVideoEnable();

    public abstract boolean isLocal();

    public abstract boolean hasVideo();

    public abstract boolean hasAudio();

    public abstract String getBridgeUrl();

    public abstract Map<String, String> getRelationalMap();

    public abstract void addImageLogo(String logoName, Bitmap logoImage, int posX, int posY, double alpha);

    public abstract void addImageLogo(String logoName, Bitmap logoImage, int posX, int posY, int width, int height, double alpha);

    public abstract void addTextLogo(String logoName, String text, String fontPath, int x, int y, int size, int color, double alpha)
            throws IOException;

    public abstract void removeLogo(String logoName);

    public abstract void requestKeyframe();
}
