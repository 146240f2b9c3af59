// Stand-in for the Tencent QQ Open SDK (com.tencent.tauth), which no registry serves. QQ is never
// reachable here: login and share answer onError (QQ not installed); no result ever arrives.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    private String openId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    /** No QQ screen was ever started, so there is no result to hand to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * The listener gets onError inside this call, before login returns; the real SDK starts QQ and
     * reports the result later through onActivityResultData.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(notInstalled());
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(notInstalled());
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    private static UiError notInstalled() {
        return new UiError(-1, "QQ is not installed", "QQ is not installed");
    }
}
