// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a SurfaceView that shows video frames.
// No renderer here: frames are dropped; the view keeps its resource name.
package com.baijiayun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private String resourceName = "";

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
