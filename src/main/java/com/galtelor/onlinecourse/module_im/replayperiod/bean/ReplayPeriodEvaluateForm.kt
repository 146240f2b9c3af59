/*
 * Mutable request form; both fields default to null when omitted.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodEvaluateForm (var memberIm: String? = null, var reviewName: String? = null )
/* memberIm：用户ID
 * reviewName：默认评价模板分类名称
 * */
