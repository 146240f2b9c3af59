// Stand-in for the NetEase player kit's render-view type (com.netease.neliveplayer.playerkit.sdk.view.IRenderView).
package com.netease.neliveplayer.playerkit.sdk.view;

public interface IRenderView {
    void releaseSurface();
}
