/*
 * Holds learn type, exam paper and student relation ids; only the last can be reassigned.
 */
package com.galtelor.onlinecourse.module_im.learnplan.bean

data class AnswerFlagForm(
    val learnTypeId: String?,
    val planLearnTaskExamPaperId: String?,
    var studentExamPaperRelationId: String?
)
