package com.galtelor.onlinecourse.module_im.replayperiod.bean

//测评信息
data class ReplayInfoDTO(
    val details: String?,
    val tag: String?,
    val title: String?
)
