// Stand-in for NetEase XKit's team member entry of the chat kit
// (com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam): membership, profile and friend record.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

data class UserInfoWithTeam(
    val teamInfo: TeamMember,
    var userInfo: UserInfo? = null,
    var friendInfo: FriendInfo? = null,
)
