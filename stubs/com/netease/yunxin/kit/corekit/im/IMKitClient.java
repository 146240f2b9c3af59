// Stand-in for NetEase XKit's client entry (com.netease.yunxin.kit.corekit.im.IMKitClient).
package com.netease.yunxin.kit.corekit.im;

import androidx.annotation.Nullable;

import com.netease.nimlib.SdkEnv;

public final class IMKitClient {
    private IMKitClient() {
    }

    /** The IM account signed in, or null when none is. */
    @Nullable
    public static String account() {
        return SdkEnv.getAccount();
    }
}
