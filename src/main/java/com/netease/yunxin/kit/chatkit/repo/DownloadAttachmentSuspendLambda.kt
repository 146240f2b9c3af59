/*
 * Suspend function that returns its nullable Void argument unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

internal final class DownloadAttachmentSuspendLambda : suspend (Void?) -> Void? {

  override suspend fun invoke(p1: Void?): Void? {
    return p1
  }
}
