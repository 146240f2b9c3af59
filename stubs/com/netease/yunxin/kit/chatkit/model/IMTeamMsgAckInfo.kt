// Stand-in for NetEase XKit's team read receipt (com.netease.yunxin.kit.chatkit.model.IMTeamMsgAckInfo):
// the SDK's read/unread account lists with the profiles found for them.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class IMTeamMsgAckInfo(
    val ackAccountList: List<String>,
    val unAckAccountList: List<String>,
) {
    val ackUserInfoList: MutableList<UserInfo> = mutableListOf()
    val unAckUserInfoList: MutableList<UserInfo> = mutableListOf()

    companion object {
        /** Null for a null receipt. */
        @JvmStatic
        fun createIMTeamMsgAckInfo(info: TeamMsgAckInfo?): IMTeamMsgAckInfo? =
            info?.let { IMTeamMsgAckInfo(it.ackAccountList.toList(), it.unAckAccountList.toList()) }
    }
}
