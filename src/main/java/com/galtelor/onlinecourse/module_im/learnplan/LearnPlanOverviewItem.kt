/*
 * Wraps a plan overview DTO with its id and content, and prefixes createTime with a creation-time
 * label for display.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import com.galtelor.onlinecourse.module_im.learnplan.bean.PlanOverviewDTO

data class LearnPlanOverviewItem(
    val id: String,
    val createTime: String,
    val content: String,
    val dto: PlanOverviewDTO
) {
    val createTimeShow: String
        get() = "制定时间：$createTime"
}
