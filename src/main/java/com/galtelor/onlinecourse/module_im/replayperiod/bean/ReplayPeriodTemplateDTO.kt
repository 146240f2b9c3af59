/*
 * Describes one platform template; every field is a nullable string, including useVolume.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodTemplateDTO(val author: String?,val learnType :String?,val reviewName: String?,
                                   val templateId :String?,val useVolume :String?)
