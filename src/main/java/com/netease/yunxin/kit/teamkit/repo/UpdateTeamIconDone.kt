package com.netease.yunxin.kit.teamkit.repo

/**
 * 更新群头像
 */
internal val updateTeamIconDone: suspend (Void?) -> Void? = { it }
