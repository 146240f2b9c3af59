// Stand-in for the NetEase NIM SDK's internal environment (com.netease.nimlib.SdkEnv): holds the
// context, app key, options and signed-in account that the SDK's in-tree event and log classes read.
package com.netease.nimlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.netease.nimlib.sdk.SDKOptions;

public final class SdkEnv {
    private static volatile Context context;
    private static volatile String appKey;
    private static volatile SDKOptions options = new SDKOptions();
    private static volatile String account;

    private SdkEnv() {
    }

    /** Set by the SDK's start-up (NIMClient.init). */
    public static void init(Context appContext, String key, SDKOptions sdkOptions) {
        context = appContext == null ? null : appContext.getApplicationContext();
        appKey = key;
        options = sdkOptions == null ? new SDKOptions() : sdkOptions;
    }

    /** Set by the SDK's sign-in (the account signed in, or null after sign-out). */
    public static void setAccount(String signedInAccount) {
        account = signedInAccount;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAccount() {
        return account;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }

    public static String getAppName() {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }
}
