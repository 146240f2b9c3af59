/*
 * Suspending identity function that returns the same team list instance it receives.
 */
package com.netease.yunxin.kit.conversationkit.repo

import com.netease.nimlib.sdk.team.model.Team

private class FillTeamInfoPassthrough : suspend (List<Team>) -> List<Team> {
    override suspend fun invoke(it: List<Team>) = it
}
