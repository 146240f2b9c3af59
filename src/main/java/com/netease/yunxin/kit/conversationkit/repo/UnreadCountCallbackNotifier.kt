/*
 * Suspending action that hands the stored unread count to the callback's onSuccess when run. It
 * ignores the coroutine scope it receives, and a null callback means nothing is notified.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

private class UnreadCountCallbackNotifier(
    private val callback: FetchCallback<Int>?,
    private val result: Int,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        callback?.onSuccess(result)
    }
}
