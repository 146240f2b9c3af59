// Stand-in for the RTC SDK's video view base (org.jaltavia.sdk.BRTCVideoView): a render target whose
// Android view is made by the subclass in init(), called once from the constructor.
package org.jaltavia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BRTCVideoView {
    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected View view;
    protected BRTCDef.BRTCVideoFillMode renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
    protected int renderRotation = 0;

    protected BRTCVideoView(Context context) {
        this.context = context;
        init();
    }

    /** Makes {@link #view}. */
    protected abstract void init();

    public View getView() {
        return view;
    }

    public abstract void setMirror(boolean horizontal, boolean vertical);

    public abstract void setRenderMode(BRTCDef.BRTCVideoFillMode mode);

    public abstract void setRenderRotation(int rotation);

    public abstract void setZOrderMediaOverlay(boolean isMediaOverlay);
}
