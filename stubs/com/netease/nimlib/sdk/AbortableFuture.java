// Stand-in for the NetEase IM SDK's handle of a pending request.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    /**
     * Unlike the SDK's, this stub does not extend InvocationFuture.
     */
    boolean abort();
}
