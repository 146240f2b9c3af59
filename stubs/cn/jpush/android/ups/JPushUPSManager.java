// Stand-in for the JPush SDK (cn.jpush.android.ups), which no registry serves: turns push on or off
// locally (JPushInterface.isPushStopped tells which) and answers at once.
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.resumePush(context);
        callBack.onResult(new TokenResult());
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.stopPush(context);
        callBack.onResult(new TokenResult());
    }
}
