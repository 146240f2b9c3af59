/*
 * Suspending identity function that returns its nullable Void argument unchanged.
 */
package com.netease.yunxin.kit.conversationkit.repo

private class SetTeamNotifyPassthrough : suspend (Void?) -> Void? {
    override suspend fun invoke(it: Void?) = it
}
