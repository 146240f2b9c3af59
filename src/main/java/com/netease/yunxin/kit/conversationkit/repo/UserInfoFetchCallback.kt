/*
 * Callback that writes fetched user info into a shared map of conversations keyed by account. On
 * success, it first matches each user to its conversation. It then gives every conversation still
 * lacking user info a placeholder built from its key. The failure and exception paths only log, so
 * no placeholders are added in those cases.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

private class UserInfoFetchCallback(
    private val conversationMap: MutableMap<String, ConversationInfo>
) : FetchCallback<List<UserInfo>?> {
    override fun onSuccess(param: List<UserInfo>?) {
        // A user whose account has no map entry is ignored. A null list skips straight to the
        // fallback step.
        param?.map { userInfo ->
            conversationMap[userInfo.account]?.let {
                it.userInfo = userInfo
            }
        }
        // conversations without fetched user info fall back to the account id
        conversationMap.entries.map { entry ->
            entry.value.apply {
                if (entry.value.userInfo == null) {
                    // Example: with keys a and b and only a fetched, b ends up with UserInfo(b, b,
                    // null), while a keeps its fetched info.
                    entry.value.userInfo = UserInfo(entry.key, entry.key, null)
                }
            }
        }
    }

    override fun onFailed(code: Int) {
        ALog.d(
            "ConversationKit",
            "ConversationRepo",
            "fillUserInfo,fetchUserInfoCoroutine,onFailed:$code"
        )
    }

    override fun onException(exception: Throwable?) {
        ALog.d(
            "ConversationKit",
            "ConversationRepo",
            "fillUserInfo,fetchUserInfoCoroutine:onException"
        )
    }
}
