/*
 * Wraps a nullable list of study type labels, so callers must handle null.
 */
package com.galtelor.onlinecourse.studymate.bean

data class StudyTypeListDTO(
    val dataList: ArrayList<StudyTypeLabelDTO>?
)
