/*
 * Data class holding an option's id, description, sort value and mutable isChoice.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class TemplateQuestionOptionsDTO(val optionsId: String?, var isChoice: Int?, val optionsDesc: String?, val sort: Int?)
