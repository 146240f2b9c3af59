// Stand-in for NetEase XKit's conversation entry (com.netease.yunxin.kit.conversationkit.model.ConversationInfo):
// a recent session with the profile or team it is with.
package com.netease.yunxin.kit.conversationkit.model

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.corekit.im.model.UserInfo

data class ConversationInfo(
    val contactId: String,
    val sessionType: SessionTypeEnum,
    var userInfo: UserInfo? = null,
    var teamInfo: Team? = null,
    var mute: Boolean = false,
    var unreadCount: Int = 0,
    var time: Long = 0,
    var extension: Map<String, Any>? = null,
)
