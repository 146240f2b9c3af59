// Stand-in for the NetEase player SDK's listener holder (com.netease.neliveplayer.sdk.NELivePlayer):
// the two SDK-wide callbacks the app hands to PlayerManager.init.
package com.netease.neliveplayer.sdk;

import java.util.Map;

public class NELivePlayer {
    public interface OnSupportDecodeListener {
        void onSupportDecode(boolean isSupport);
    }

    public interface OnDataUploadListener {
        boolean onDataUpload(String url, String data);

        default boolean onDocumentUpload(String url, Map<String, String> header, Map<String, String> params) {
            return false;
        }
    }
}
