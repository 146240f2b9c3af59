/*
 * Wraps the platform template list; the list itself may be null.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodTemplateListDTO(val platformTemplateList: ArrayList<ReplayPeriodTemplateDTO>?)
