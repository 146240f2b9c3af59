/*
 * Immutable pair of member and template IDs, both nullable, without defaults.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodTemplateForm(val memberIm: String?, val templateId: String?)
