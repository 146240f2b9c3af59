// Stand-in for the RTC engine's video view (org.jaltavia.webrtc.sdk.VloudViewRenderer). No renderer here:
// the view keeps its scaling and mirror settings and shows no frames.
package org.jaltavia.webrtc.sdk;

import android.content.Context;

import com.baijiayun.RendererCommon;
import com.baijiayun.SurfaceViewRenderer;

public class VloudViewRenderer extends SurfaceViewRenderer {
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror;
    private boolean mirrorVertically;
    private RendererCommon.RendererEvents rendererEvents;

    public VloudViewRenderer(Context context) {
        super(context);
    }

    public void init(RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void release() {
        rendererEvents = null;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setMirrorVertically(boolean mirrorVertically) {
        this.mirrorVertically = mirrorVertically;
    }

    /** Drops the last shown frame. */
    public void clearImage() {
    }
}
