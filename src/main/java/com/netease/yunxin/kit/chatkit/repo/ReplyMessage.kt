/*
 * Returns its nullable Void argument as is, with no other effect.
 */
package com.netease.yunxin.kit.chatkit.repo

internal suspend fun replyMessage(defaultValue: Void?): Void? {
    return defaultValue
}
