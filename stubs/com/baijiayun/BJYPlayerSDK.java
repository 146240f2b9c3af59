// Stand-in for the Baijiayun video player SDK's entry point: the set-up after consent. It keeps
// the settings it is built with, and makes replay rooms; it plays nothing.
package com.baijiayun;

import android.content.Context;

import com.baijiayun.playback.PBRoom;

public class BJYPlayerSDK {

    /** The customer's domain on the video platform, as the Builder set it. */
    public static String CUSTOM_DOMAIN = "";
    private static Context appContext;

    public static class Builder {
        private final Context context;
        private boolean developMode;
        private String customDomain = "";
        private boolean encrypt;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setCustomDomain(String customDomain) {
            this.customDomain = customDomain;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public void build() {
            appContext = context.getApplicationContext();
            CUSTOM_DOMAIN = customDomain;
        }
    }

    /** The replay room of one class session. */
    public static PBRoom newPlaybackRoom(Context context, long roomId, long sessionId, String token) {
        return new PBRoom(roomId, sessionId, token);
    }
}
