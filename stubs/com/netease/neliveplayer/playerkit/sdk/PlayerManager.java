// Stand-in for the NetEase player kit's entry point (com.netease.neliveplayer.playerkit.sdk.PlayerManager):
// keeps the SDK options and builds the stand-in player.
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.core.player.LivePlayerImpl;
import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

public class PlayerManager {
    private static SDKOptions sdkOptions;

    public static void init(Context context, SDKOptions options) {
        sdkOptions = options;
    }

    public static SDKInfo getSDKInfo(Context context) {
        // The version and device id are fixed here, whereas the real SDK reports its own.
        return new SDKInfo("stand-in", "");
    }

    public static VodPlayer buildVodPlayer(Context context, String url, VideoOptions options) {
        return new LivePlayerImpl(context, url, options);
    }

    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new LivePlayerImpl(context, url, options);
    }
}
