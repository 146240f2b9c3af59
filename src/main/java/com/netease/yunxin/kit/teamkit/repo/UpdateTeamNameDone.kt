package com.netease.yunxin.kit.teamkit.repo

/**
 * 更新群名称
 */
internal val updateTeamNameDone: suspend (Void?) -> Void? = { it }
