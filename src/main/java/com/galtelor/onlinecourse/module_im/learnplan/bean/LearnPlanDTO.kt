/*
 * Describes one learn plan for a student: its name, deadline and counts, its tasks split into
 * completed and incomplete lists, and overview history entries. Every field may be null.
 */
package com.galtelor.onlinecourse.module_im.learnplan.bean

import java.util.ArrayList

data class LearnPlanDTO(
    val completedLearnTasks: ArrayList<LearnTaskDTO>?,
    val completedNum: Int?,
    val deadline: String?,
    val incompleteLearnTasks: ArrayList<LearnTaskDTO>?,
    val learnTypeId: String?,
    val planId: String?,
    val planName: String?,
    val serviceTotalNum: Int?,
    val studentName: String?,
    val planOverviewHistory: ArrayList<PlanOverviewDTO>?
)
