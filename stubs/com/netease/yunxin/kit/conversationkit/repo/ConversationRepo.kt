// Stand-in for NetEase XKit's conversation repository
// (com.netease.yunxin.kit.conversationkit.repo.ConversationRepo), over the in-memory profile store.
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ConversationRepo {

    /**
     * One entry a recent session. A one-to-one session gets the peer's profile, or one named by the
     * account when none is known.
     */
    @JvmStatic
    fun fillSessionInfo(contactList: List<RecentContact>): List<ConversationInfo> {
        val peers = contactList.filter { it.sessionType == SessionTypeEnum.P2P }.map { it.contactId }
        val users = UserInfoProvider.getUserInfo(peers).associateBy { it.account }
        return contactList.map {
            ConversationInfo(
                contactId = it.contactId,
                sessionType = it.sessionType,
                userInfo = if (it.sessionType == SessionTypeEnum.P2P) {
                    users[it.contactId] ?: UserInfo(it.contactId, it.contactId, null)
                } else null,
                unreadCount = it.unreadCount,
                time = it.time,
                extension = it.extension,
            )
        }
    }

    /** The sessions the list shows: every kind the conversation list has a row for. */
    @JvmStatic
    fun filterSession(conversationList: List<ConversationInfo>): List<ConversationInfo> =
        conversationList.filter {
            it.sessionType == SessionTypeEnum.P2P ||
                it.sessionType == SessionTypeEnum.Team ||
                it.sessionType == SessionTypeEnum.SUPER_TEAM
        }
}
