/*
 * Suspend function that wraps a team message receipt in IMTeamMsgAckInfo, then fills its read and
 * unread user info lists from one batched user lookup.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo
import com.netease.yunxin.kit.chatkit.model.IMTeamMsgAckInfo

internal final class FetchTeamMessageReceiptDetailSuspendLambda :
    suspend (TeamMsgAckInfo?) -> IMTeamMsgAckInfo? {

  override suspend fun invoke(p1: TeamMsgAckInfo?): IMTeamMsgAckInfo? {
    // If the conversion yields null, the call returns null and no user lookup is made.
    val ackInfo: IMTeamMsgAckInfo = IMTeamMsgAckInfo.createIMTeamMsgAckInfo(p1) ?: return null
    val accounts: MutableList<String> = ArrayList()
    // Read and unread accounts go into a single query; an account with no returned info is left
    // out of its user info list.
    accounts.addAll(ackInfo.ackAccountList)
    accounts.addAll(ackInfo.unAckAccountList)
    val userInfoMap = ChatMessageRepo.getUserInfoMap(accounts.toList())
    // Attach the known user infos to the read and unread account lists.
    for (account in ackInfo.ackAccountList) {
      val item = userInfoMap[account]
      if (item != null) {
        ackInfo.ackUserInfoList.add(item)
      }
    }
    for (account in ackInfo.unAckAccountList) {
      val item = userInfoMap[account]
      if (item != null) {
        ackInfo.unAckUserInfoList.add(item)
      }
    }
    return ackInfo
  }
}
