/*
 * Builds a team's member list without the logged-in account, wrapping each member and then filling
 * in user info fetched from ChatMessageRepo in batches of maxCount accounts, plus friend info
 * looked up in the given map; a null input list gives null.
 */
package com.netease.yunxin.kit.chatkit.repo

import android.text.TextUtils
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.login.LoginService
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import kotlin.math.min

/**
 * 查询群成员列表
 *@param maxCount 每次查询用户信息的成员数量
 */
internal suspend fun queryTeamMemberList(
    defaultValue: List<TeamMember>?,
    maxCount: Int,
    friendInfoMap: Map<String, FriendInfo>
): List<UserInfoWithTeam>? {
    defaultValue ?: return null
    // 过滤自己
    val teamMemberList = defaultValue.filter {
        !TextUtils.equals(it.account, LoginService.account())
    }.map {
        UserInfoWithTeam(teamInfo = it)
    }
    val accountList = teamMemberList.map {
        it.teamInfo.account
    }
    var offset = 0
    // Each pass covers the range from offset up to nextCount: 5 members with maxCount 2 query 0-2,
    // 2-4, then 4-5. An empty list, or a maxCount of zero or less, never enters the loop.
    var nextCount = min(accountList.size, offset + maxCount)
    var limitList: List<String>
    var infoList: List<UserInfoWithTeam>
    while (offset < nextCount) {
        limitList = accountList.subList(offset, nextCount)
        val userInfoList = ChatMessageRepo.getUserInfoMap(limitList)
        infoList = teamMemberList.subList(offset, nextCount)
        infoList.forEach {
            it.userInfo = userInfoList[it.teamInfo.account]
            it.friendInfo = friendInfoMap[it.teamInfo.account]
        }
        offset = nextCount
        nextCount = min(accountList.size, offset + maxCount)
    }
    return teamMemberList
}
