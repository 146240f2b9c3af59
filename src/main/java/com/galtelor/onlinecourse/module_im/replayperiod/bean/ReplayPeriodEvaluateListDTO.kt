/*
 * Wraps an evaluation template list that may itself be null.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodEvaluateListDTO(val evaluateTemplateList: ArrayList<ReplayPeriodEvaluateDTO>?)
