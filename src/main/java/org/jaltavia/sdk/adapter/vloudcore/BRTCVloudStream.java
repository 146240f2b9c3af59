/*
 * Binds one user and stream id pair to a VloudStream and to the sinks that draw it: a video view
 * and an optional first-render callback. renderCanvas and setStream may run in either order under
 * streamLock, and whichever comes second attaches the view, so a view chosen before the stream
 * exists is added once setStream supplies it. The connection flag, stream type, loss values and
 * packet count are only stored here for other code to set and read.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudStream;

class BRTCVloudStream {
    private static final String TAG = "BRTCVloudStream";
    /**
     * Applied to a view only inside renderCanvas, and only once renderModeChange is true, so the
     * Fit default is never pushed to a view by itself.
     */
    private BRTCDef.BRTCVideoFillMode renderMode;
    /**
     * Never reset, so after one setRenderMode call every later view attached while a stream exists
     * is given renderMode.
     */
    private boolean renderModeChange = false;

    private VloudStream vloudStream;
    private BRTCVideoView canvas;
    private VideoSink firstRenderCallBack;

    /**
     * Guards vloudStream, canvas and firstRenderCallBack in setStream and renderCanvas; getStream
     * and the other accessors read their fields without it.
     */
    private final Object streamLock = new Object();
    private BRTCStream brtcStream;
    private boolean isConnect;
    private BRTCDef.BRTCVideoStreamType type;
    private int receiveLoss;
    private int sendLoss;
    private long packetSum;

    BRTCVloudStream(String userId, String streamId) {
        brtcStream = new BRTCStream(userId, streamId);
        renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        receiveLoss = 0;
        sendLoss = 0;
        packetSum = 0;
        LogUtil.i(TAG, "Ctor, uid=" + userId + ", streamId=" + streamId);
    }

    /**
     * Replacing or clearing the stream does not remove sinks from the previous one, and only the
     * view is attached here; a first-render callback stored earlier is added on the next
     * renderCanvas call.
     */
    void setStream(VloudStream stream) {
        synchronized (streamLock) {
            vloudStream = stream;
            if (canvas != null && stream != null) {
                // getView must return a VideoSink, or this cast throws ClassCastException.
                stream.addRender((VideoSink) canvas.getView());
            }
        }
    }

    VloudStream getStream() {
        return vloudStream;
    }

    BRTCStream getBRtcStream() {
        return brtcStream;
    }

    /**
     * Stores the mode without touching the current view; it takes effect at the next renderCanvas
     * call that attaches a view while a stream is set.
     */
    void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
        renderModeChange = true;
        renderMode = mode;
    }

    void setRenderRotation(int rotation) {
        if (canvas != null) {
            canvas.setRenderRotation(rotation);
        }
    }

    /**
     * Swaps sinks on the current stream: both old sinks are removed before the new ones are added,
     * so calling again with the same view takes it off and puts it back. Passing null for either
     * argument just detaches that sink.
     */
    void renderCanvas(BRTCVideoView canvas, VideoSink firstRenderCallBack) {
        synchronized (streamLock) {
            try {
                if (vloudStream != null) {
                    if (this.canvas != null) {
                        vloudStream.removeRender((VideoSink) this.canvas.getView());
                    }
                    if (null != this.firstRenderCallBack) {
                        vloudStream.removeRender(this.firstRenderCallBack);
                    }
                    this.canvas = canvas;
                    if (canvas != null) {
                        if (renderModeChange) {
                            canvas.setRenderMode(renderMode);
                        }
                        vloudStream.addRender((VideoSink) this.canvas.getView());
                    }
                    this.firstRenderCallBack = firstRenderCallBack;
                    if (null != this.firstRenderCallBack) {
                        vloudStream.addRender(this.firstRenderCallBack);
                    }
                } else {
                    // No stream yet, so the sinks are only remembered; setStream attaches the view
                    // later.
                    this.canvas = canvas;
                    this.firstRenderCallBack = firstRenderCallBack;
                }
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }
    }

    boolean isConnect() {
        return isConnect;
    }

    void setConnect(boolean connect) {
        isConnect = connect;
    }

    void setType(BRTCDef.BRTCVideoStreamType type){
        this.type = type;
    }

    BRTCDef.BRTCVideoStreamType getType(){
        return type;
    }

    void setReceiveLoss(int receiveLoss) {
        this.receiveLoss = receiveLoss;
    }

    int getReceiveLoss() {
        return receiveLoss;
    }

    void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    int getSendLoss() {
        return sendLoss;
    }

    void setPacketSum(long packetSum) {
        this.packetSum = packetSum;
    }

    long getPacketSum() {
        return packetSum;
    }
}
