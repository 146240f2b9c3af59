// Stand-in for the RTC engine's user update (org.jaltavia.webrtc.sdk.bean.UpdateUserInfo): one changed key.
package org.jaltavia.webrtc.sdk.bean;

public class UpdateUserInfo {
    private final String key;
    private final String value;

    public UpdateUserInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
