/*
 * Suspend function that converts loaded history messages to message infos with
 * ChatMessageRepo.fillMessageInfo, using the session id and type of the anchor passed in.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

internal final class GetHistoryMessageSuspendLambda(private val anchor: IMMessage) :
    suspend (List<IMMessage>) -> List<IMMessageInfo> {

  // Converts the loaded messages using the anchor's session.
  override suspend fun invoke(p1: List<IMMessage>): List<IMMessageInfo> {
    return ChatMessageRepo.fillMessageInfo(p1, anchor.sessionId, anchor.sessionType)
  }
}
