/*
 * Suspending identity function that hands back its nullable Void argument unchanged.
 */
package com.netease.yunxin.kit.conversationkit.repo

private class DeleteSessionPassthrough : suspend (Void?) -> Void? {
    override suspend fun invoke(it: Void?) = it
}
