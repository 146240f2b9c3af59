/*
 * Suspend function that returns the given team, or null, unchanged.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

internal final class FetchTeamInfoSuspendLambda : suspend (Team?) -> Team? {

  override suspend fun invoke(p1: Team?): Team? {
    return p1
  }
}
