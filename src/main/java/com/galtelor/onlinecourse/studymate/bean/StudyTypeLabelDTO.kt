/*
 * Holds one study-type catalog entry's id and display name, both nullable.
 */
package com.galtelor.onlinecourse.studymate.bean

data class StudyTypeLabelDTO(
    val catelogId: String?,
    val catelogName: String?
)
