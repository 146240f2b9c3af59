/*
 * Fills and filters recent contacts through ConversationRepo, then returns a new list ordered by
 * the comparator given at construction. sortedWith is stable, so equal items keep their filtered
 * order.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo

private class SortedSessionListFilter(private val comparator: Comparator<ConversationInfo>) :
    suspend (List<RecentContact>) -> List<ConversationInfo> {
    override suspend fun invoke(it: List<RecentContact>) =
        ConversationRepo.filterSession(ConversationRepo.fillSessionInfo(it)).sortedWith(comparator)
}
