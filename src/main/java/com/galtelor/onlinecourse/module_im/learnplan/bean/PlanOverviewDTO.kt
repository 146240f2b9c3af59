package com.galtelor.onlinecourse.module_im.learnplan.bean

// 学习方案概览实体
data class PlanOverviewDTO(
    val planId: String?,
    val createTime: String?,
    val overviewContent: String?
)
