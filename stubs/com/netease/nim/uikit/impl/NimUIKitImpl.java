// Stand-in for the NetEase NIM legacy UIKit implementation holder (not served by any registry):
// keeps the application context and the providers given to NimUIKit.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.LocationProvider;
import com.netease.nim.uikit.api.model.OnlineStateContentProvider;

public class NimUIKitImpl {

    private static Context context;
    private static UIKitOptions options;
    private static LocationProvider locationProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static String lastSessionAccount;

    /**
     * This init only keeps the application context and the options, taking an empty UIKitOptions
     * for null; the kit's own init sets up more than these two fields.
     */
    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext();
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void setLastSessionAccount(String account) {
        lastSessionAccount = account;
    }

    public static String getLastSessionAccount() {
        return lastSessionAccount;
    }
}
