// Stand-in for the video player SDK's log uploader (com.baijiayun.videoplayer.LogUploader), used by the in-tree
// TrackLogger. Usage logs are statistics: none is sent; each post is answered as delivered (empty reply).
package com.baijiayun.videoplayer;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;

public class LogUploader {
    public void post(String url, String json, BJNetCallback callback) {
        if (callback != null) {
            callback.onResponse(new BJResponse(""));
        }
    }
}
