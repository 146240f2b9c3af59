/*
 * Suspend function returning the first user info of the list, or null when the list is null or
 * empty.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im.model.UserInfo

internal final class FetchUserInfoSuspendLambda : suspend (List<UserInfo>?) -> UserInfo? {

  override suspend fun invoke(list: List<UserInfo>?): UserInfo? {
    return if (list != null && !list.isEmpty()) list.get(0) else null
  }
}
