// Stand-in for the NetEase player kit's SDK options (com.netease.neliveplayer.playerkit.sdk.model.SDKOptions).
package com.netease.neliveplayer.playerkit.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;

public class SDKOptions {
    public NEPlayerConfig privateConfig;
    public NELivePlayer.OnDataUploadListener dataUploadListener;
    public NELivePlayer.OnSupportDecodeListener supportDecodeListener;
}
