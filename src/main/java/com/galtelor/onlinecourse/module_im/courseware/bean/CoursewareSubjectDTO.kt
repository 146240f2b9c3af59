/*
 * One subject with every field nullable; CoursewareSubjectItem supplies defaults for the text
 * fields.
 */
package com.galtelor.onlinecourse.module_im.courseware.bean

data class CoursewareSubjectDTO(
    val examType: String?,
    val firstExamTypeId: Int?,
    val knowledgePointsType: String?,
    val question: String?,
    val subjectId: Int?,
    val subjectType: String?
)
