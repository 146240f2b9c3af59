/*
 * Describes one template question with its options; only evaluateDesc is var, so it alone can
 * change after construction.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class TemplateQuestionDTO( //模板id
    val evaluateTemplateId: String?,
    val templateId: Int?, //题目
    val question: String?, //题目id
    val questionId: String?, //0单选1多选
    val questionType: Int?, //排列顺序
    val sort: Int?, //模板描述
     var evaluateDesc: String?, val templateQuestionOptionsList: ArrayList<TemplateQuestionOptionsDTO>? )
