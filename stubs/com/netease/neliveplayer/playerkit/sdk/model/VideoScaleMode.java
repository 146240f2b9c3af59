// Stand-in for the NetEase player kit's scale modes (com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode).
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE, FIT, FILL, FULL
}
