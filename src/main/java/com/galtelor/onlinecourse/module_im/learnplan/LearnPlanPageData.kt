/*
 * Holds learn-plan page header data with empty defaults and builds the student-name and service
 * text lines.
 */
package com.galtelor.onlinecourse.module_im.learnplan

data class LearnPlanPageData(
    val title: String = "",
    val stuName: String = "",
    val duration: Int = 0,
    val totalDuration: Int = 0,
    val deadline: String? = null
){
    val stuNameShow: String
        get() = "学员姓名：$stuName"

    /**
     * A null or empty deadline shows used/total service days; otherwise only the expiry deadline
     * is shown.
     */
    val durationShow: String
        get() = if (deadline.isNullOrEmpty()) {
            "服务次数：$duration/${totalDuration}天"
        } else {
            "服务到期：${deadline}"
        }
}
