package com.netease.yunxin.kit.teamkit.repo

/**
 * 更新群信息修改权限
 */
internal val updateTeamInfoPrivilegeDone: suspend (Void?) -> Void? = { it }
