/*
 * Suspending identity function that returns the given sticky-top session info unchanged.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

private class AddStickTopPassthrough : suspend (StickTopSessionInfo) -> StickTopSessionInfo {
    override suspend fun invoke(it: StickTopSessionInfo) = it
}
