/*
 * Suspending identity function that returns the given user info list as is.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

private class FillUserInfoPassthrough : suspend (List<UserInfo>) -> List<UserInfo> {
    override suspend fun invoke(it: List<UserInfo>) = it
}
