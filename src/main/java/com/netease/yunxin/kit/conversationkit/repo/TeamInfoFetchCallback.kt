/*
 * Callback that copies fetched teams into a shared map of conversations keyed by team id. On
 * success, each matching conversation gets its teamInfo and a mute flag, and teams without an
 * entry are skipped. The failure and exception paths only log, so the map is left untouched.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

private class TeamInfoFetchCallback(
    private val conversationMap: MutableMap<String, ConversationInfo>
) :
    FetchCallback<List<Team>> {
    override fun onSuccess(param: List<Team>?) {
        // A null list updates nothing, and the log below then prints null as the size.
        param?.map { team ->
            conversationMap[team.id]?.let {
                it.teamInfo = team
            }
            conversationMap[team.id]?.let {
                // Mute is true only for TeamMessageNotifyTypeEnum.Mute. For example, a team with
                // any other notify type sets an earlier true back to false.
                it.mute =
                    team.messageNotifyType === TeamMessageNotifyTypeEnum.Mute
            }
        }
        ALog.d(
            "ConversationKit",
            "ConversationRepo",
            "fillTeamConversationInfo,queryTeamListById,onSuccess:" + param?.size
        )
    }

    override fun onFailed(code: Int) {
        ALog.d(
            "ConversationKit",
            "ConversationRepo",
            "fillTeamConversationInfo,queryTeamListById,onFailed:$code"
        )
    }

    override fun onException(exception: Throwable?) {
        ALog.d(
            "ConversationKit",
            "ConversationRepo",
            "fillTeamConversationInfo,queryTeamListById,onException"
        )
    }
}
