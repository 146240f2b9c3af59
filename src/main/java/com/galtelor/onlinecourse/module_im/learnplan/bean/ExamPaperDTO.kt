/*
 * Holds an exam paper's ids, name and integer answerFlag; every field may be null.
 */
package com.galtelor.onlinecourse.module_im.learnplan.bean

data class ExamPaperDTO(
    val answerFlag: Int?,
    val examPaperId: String?,
    val examPaperName: String?,
    val planLearnTaskExamPaperId: String?,
    val studentExamPaperRelationId: String?
)
