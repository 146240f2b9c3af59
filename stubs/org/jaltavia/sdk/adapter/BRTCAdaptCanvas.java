// Stand-in for the RTC SDK's app-facing video view (org.jaltavia.sdk.adapter.BRTCAdaptCanvas): a
// FrameLayout the app places; the engine adapter puts its own render canvas inside and the view calls
// go to that canvas once it is set.
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

public class BRTCAdaptCanvas extends BRTCVideoView {
    private BRTCVideoView canvas;

    public BRTCAdaptCanvas(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        view = new FrameLayout(context);
    }

    public Context getContext() {
        return context;
    }

    public BRTCVideoView getCanvas() {
        return canvas;
    }

    public void setCanvas(BRTCVideoView canvas) {
        this.canvas = canvas;
    }

    @Override
    public void setMirror(boolean horizontal, boolean vertical) {
        if (canvas != null) {
            canvas.setMirror(horizontal, vertical);
        }
    }

    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode mode) {
        renderMode = mode;
        if (canvas != null) {
            canvas.setRenderMode(mode);
        }
    }

    @Override
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
        if (canvas != null) {
            canvas.setRenderRotation(rotation);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (canvas != null) {
            canvas.setZOrderMediaOverlay(isMediaOverlay);
        }
    }
}
