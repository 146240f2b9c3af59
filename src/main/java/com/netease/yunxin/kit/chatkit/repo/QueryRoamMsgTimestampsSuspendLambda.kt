/*
 * Suspend function that returns the given nullable Long unchanged, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

internal final class QueryRoamMsgTimestampsSuspendLambda : suspend (Long?) -> Long? {

  override suspend fun invoke(p1: Long?): Long? {
    return p1
  }
}
