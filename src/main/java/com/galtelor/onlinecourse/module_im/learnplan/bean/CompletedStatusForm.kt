package com.galtelor.onlinecourse.module_im.learnplan.bean

/**
 * @description 切换完成任务状态 传入参数
 */
data class CompletedStatusForm(
    val learnTypeId: String?,
    val planLearnTaskId: String?
)
