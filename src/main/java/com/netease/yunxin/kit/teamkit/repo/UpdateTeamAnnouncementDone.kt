package com.netease.yunxin.kit.teamkit.repo

/**
 * 更新群公告
 */
internal val updateTeamAnnouncementDone: suspend (Void?) -> Void? = { it }
