/*
 * Suspend function that hands back the given collect info as is, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.CollectInfo

internal final class CollectMessageSuspendLambda : suspend (CollectInfo?) -> CollectInfo? {

  override suspend fun invoke(p1: CollectInfo?): CollectInfo? {
    return p1
  }
}
