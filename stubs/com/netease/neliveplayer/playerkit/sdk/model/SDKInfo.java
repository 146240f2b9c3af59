// Stand-in for the NetEase player kit's SDK info (com.netease.neliveplayer.playerkit.sdk.model.SDKInfo).
package com.netease.neliveplayer.playerkit.sdk.model;

public class SDKInfo {
    public String version;
    public String deviceId;

    public SDKInfo(String version, String deviceId) {
        this.version = version;
        this.deviceId = deviceId;
    }
}
