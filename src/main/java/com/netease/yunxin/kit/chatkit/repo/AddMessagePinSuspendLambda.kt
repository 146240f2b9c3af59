/*
 * Suspend function that passes a nullable Long result through unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

internal final class AddMessagePinSuspendLambda : suspend (Long?) -> Long? {

  override suspend fun invoke(p1: Long?): Long? {
    return p1
  }
}
