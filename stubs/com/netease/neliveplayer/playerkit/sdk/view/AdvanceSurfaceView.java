// Stand-in for the NetEase player kit's surface render view (com.netease.neliveplayer.playerkit.sdk.view.AdvanceSurfaceView):
// a plain SurfaceView; nothing is drawn on it.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AdvanceSurfaceView extends SurfaceView implements IRenderView {
    public AdvanceSurfaceView(Context context) {
        super(context);
    }

    public AdvanceSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void releaseSurface() {
    }
}
