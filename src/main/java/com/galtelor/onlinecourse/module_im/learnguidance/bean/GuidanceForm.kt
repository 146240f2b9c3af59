package com.galtelor.onlinecourse.module_im.learnguidance.bean

/**
 *
 * @param behaviorType Int 0 发表评论 1 问题求助 2 5星 3 4星 4 来访
 * @property guidanceId Int
 */
data class GuidanceForm(val behaviorType: Int, val guidanceId: Int)
