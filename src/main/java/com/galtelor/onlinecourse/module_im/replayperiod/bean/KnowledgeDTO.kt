package com.galtelor.onlinecourse.module_im.replayperiod.bean

//知识点
data class KnowledgeDTO(
    val pointId: Int?,
    val pointName: String?,
    val rightRate: String?
)
