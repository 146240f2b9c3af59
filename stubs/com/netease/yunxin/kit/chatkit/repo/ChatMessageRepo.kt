// Stand-in for NetEase XKit's message repository (com.netease.yunxin.kit.chatkit.repo.ChatMessageRepo).
// Profiles come from the in-memory UserInfoProvider (no IM server answers here).
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ChatMessageRepo {

    /** The known profiles of the given accounts, keyed by account. */
    @JvmStatic
    fun getUserInfoMap(accountList: List<String>): Map<String, UserInfo> =
        UserInfoProvider.getUserInfo(accountList).associateBy { it.account }

    /** Wraps messages of the given session with their senders' profiles. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun fillMessageInfo(
        messageList: List<IMMessage>,
        sessionId: String,
        sessionType: SessionTypeEnum
    ): List<IMMessageInfo> {
        val senders = getUserInfoMap(messageList.map { it.fromAccount }.distinct())
        return messageList.map { IMMessageInfo(it, senders[it.fromAccount]) }
    }
}
