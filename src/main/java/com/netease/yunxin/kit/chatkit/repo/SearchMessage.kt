/*
 * Wraps message search hits as records and attaches each sender's user info, fetched in one lookup
 * for the distinct sender accounts.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.netease.yunxin.kit.chatkit.model.IMMessageRecord

internal suspend fun searchMessage(queryResult: List<MsgIndexRecord>?): List<IMMessageRecord> {
    // A set, so each sender account is requested only once however many hits it has.
    val idList = mutableSetOf<String>()
    val messageRecordList = queryResult?.map {
        IMMessageRecord(indexRecord = it).apply {
            idList.add(it.message.fromAccount)
        }
    } ?: mutableListOf()
    if (idList.isEmpty()) {
        return messageRecordList
    }
    val userInfoMap = ChatMessageRepo.getUserInfoMap(accountList = idList.toList())
    messageRecordList.forEach {
        it.fromUser = userInfoMap[it.indexRecord.message.fromAccount]
    }
    return messageRecordList
}
