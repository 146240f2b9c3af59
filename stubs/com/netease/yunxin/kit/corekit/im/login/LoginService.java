// Stand-in for NetEase XKit's sign-in service (com.netease.yunxin.kit.corekit.im.login.LoginService).
package com.netease.yunxin.kit.corekit.im.login;

import androidx.annotation.Nullable;

import com.netease.nimlib.SdkEnv;

public final class LoginService {
    private LoginService() {
    }

    /** The IM account signed in, or null when none is. */
    @Nullable
    public static String account() {
        return SdkEnv.getAccount();
    }
}
