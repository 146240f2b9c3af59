/*
 * Maps recent contacts to conversation infos. ConversationRepo first fills session info, and
 * filterSession then narrows that result.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo

private class SessionListFilter : suspend (List<RecentContact>) -> List<ConversationInfo> {
    override suspend fun invoke(it: List<RecentContact>) =
        ConversationRepo.filterSession(ConversationRepo.fillSessionInfo(it))
}
