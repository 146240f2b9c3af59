/*
 * Returns the given Long value unchanged, with no other work done.
 */
package com.netease.yunxin.kit.chatkit.repo

internal suspend fun removeMessagePin(defaultValue: Long): Long {
    return defaultValue
}
