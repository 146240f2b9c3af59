/*
 * Holds one teacher record where every field is nullable, so readers must handle null for any
 * field.
 */
package com.galtelor.onlinecourse.studymate.bean

data class TeacherDTO(
    val cateLogId: Int?,
    val enterType: String?,
    val imageUrl: String?,
    val score: String?,
    val teachName: String?,
    val userId: String?,
    val userName: String?,
    val teacherDesc: String?,
    val serverCount: Int?,
    val teacherMemberId: String?,
    val memberId: String?
)
