/*
 * Discards the argument and returns null; nothing else happens here.
 */
package com.netease.yunxin.kit.chatkit.repo

@Suppress("UNUSED_PARAMETER")
internal suspend fun setNotify(defaultValue: Void?): Void? {
    return null
}
