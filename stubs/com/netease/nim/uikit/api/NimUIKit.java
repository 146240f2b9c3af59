// Stand-in for the NetEase NIM legacy UIKit entry point (not served by any registry).
// Chat runs on the app's own IM screens; the kit's P2P session screen does not exist here,
// so startP2PSession only records the account asked for.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.LocationProvider;
import com.netease.nim.uikit.api.model.OnlineStateContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKitImpl.setLastSessionAccount(account);
    }

    public static void setLocationProvider(LocationProvider provider) {
        NimUIKitImpl.setLocationProvider(provider);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }
}
