// Stand-in for the live SDK's camera preview (com.baijiayun.livecore.wrapper.impl.LPCameraView): a plain
// frame that keeps its view type; no camera is opened.
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

public class LPCameraView extends FrameLayout {
    private LPConstants.LPVideoViewType viewType = LPConstants.LPVideoViewType.SURFACE_VIEW;

    public LPCameraView(Context context) {
        super(context);
    }

    public LPCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewType(LPConstants.LPVideoViewType viewType) {
        this.viewType = viewType;
    }

    public LPConstants.LPVideoViewType getViewType() {
        return viewType;
    }
}
