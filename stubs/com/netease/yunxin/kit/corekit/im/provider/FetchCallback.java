// Stand-in for NetEase XKit's result callback (com.netease.yunxin.kit.corekit.im.provider.FetchCallback).
package com.netease.yunxin.kit.corekit.im.provider;

import androidx.annotation.Nullable;

public interface FetchCallback<T> {
    void onSuccess(@Nullable T param);

    /** The IM SDK's error code. */
    void onFailed(int code);

    void onException(@Nullable Throwable exception);
}
