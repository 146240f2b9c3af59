/*
 * Pairs a teacher evaluation with replay info; either may be null.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodEvaluateDetailDTO(val teacherEvaluate: ReplayPeriodDetailDTO?//教师评价
,val replayInfo:ReplayInfoDTO?)//重播详情
