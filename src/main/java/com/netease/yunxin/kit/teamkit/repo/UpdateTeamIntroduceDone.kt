package com.netease.yunxin.kit.teamkit.repo

/**
 * 更新群介绍
 */
internal val updateTeamIntroduceDone: suspend (Void?) -> Void? = { it }
