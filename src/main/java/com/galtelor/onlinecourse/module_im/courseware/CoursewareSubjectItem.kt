/*
 * Row model for a courseware subject that keeps the source DTO alongside its display strings.
 */
package com.galtelor.onlinecourse.module_im.courseware

import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO

data class CoursewareSubjectItem(
    val id: String,
    val title: String,
    val type: String,
    val knowledge: String,
    val dto: CoursewareSubjectDTO
) {
    /**
     * Missing text fields become empty strings, and a null subjectId becomes the text "null".
     */
    constructor(data: CoursewareSubjectDTO) : this(
        data.subjectId.toString(),
        data.question ?: "",
        data.examType ?: "",
        data.knowledgePointsType ?: "",
        data
    )
}
