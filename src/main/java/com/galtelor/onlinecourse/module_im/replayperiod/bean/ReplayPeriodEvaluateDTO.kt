package com.galtelor.onlinecourse.module_im.replayperiod.bean

//测评列表
data class ReplayPeriodEvaluateDTO(
    val createTime: String?,
    val evaluateId: Int?,
    val reviewName: String?,
)
