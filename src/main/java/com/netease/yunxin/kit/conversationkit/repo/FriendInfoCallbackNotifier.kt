/*
 * Suspending action that passes its stored friend list to the callback's onSuccess when run. The
 * coroutine scope it receives is ignored, and a null callback makes the call a no-op.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlinx.coroutines.CoroutineScope

private class FriendInfoCallbackNotifier(
    private val callback: FetchCallback<List<FriendInfo>>?,
    private val result: List<FriendInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        callback?.onSuccess(result)
    }
}
