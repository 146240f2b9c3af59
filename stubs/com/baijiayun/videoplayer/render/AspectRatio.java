// Stand-in for the Baijiayun player's aspect ratios (com.baijiayun.videoplayer.render.AspectRatio).
package com.baijiayun.videoplayer.render;

public enum AspectRatio {
    AspectRatio_16_9, AspectRatio_4_3, AspectRatio_MATCH_PARENT, AspectRatio_FILL_WIDTH, AspectRatio_FILL_HEIGHT, AspectRatio_ORIGIN, Fill
}
