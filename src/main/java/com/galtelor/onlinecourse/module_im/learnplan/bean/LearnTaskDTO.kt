package com.galtelor.onlinecourse.module_im.learnplan.bean

import java.util.ArrayList

// 学习方案里课程列表中单个对象
data class LearnTaskDTO(
    val completeStatus: Int?,
    val examPapers: ArrayList<ExamPaperDTO>?,
    val planDate: String?,
    val planLearnTaskId: String?,
    val suggestedLearnDuration: Int?,
    val taskName: String?,
    val taskNum: String?
)
