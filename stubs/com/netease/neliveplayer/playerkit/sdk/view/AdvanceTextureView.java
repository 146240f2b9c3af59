// Stand-in for the NetEase player kit's texture render view (com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView):
// a plain TextureView; nothing is drawn on it.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AdvanceTextureView extends TextureView implements IRenderView {
    public AdvanceTextureView(Context context) {
        super(context);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void releaseSurface() {
    }
}
