/*
 * Suspend function that returns the given stick-top session info unchanged, including null, as its
 * result.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

internal final class AddStickTopSuspendLambda :
    suspend (StickTopSessionInfo?) -> StickTopSessionInfo? {

  override suspend fun invoke(p1: StickTopSessionInfo?): StickTopSessionInfo? {
    return p1
  }
}
