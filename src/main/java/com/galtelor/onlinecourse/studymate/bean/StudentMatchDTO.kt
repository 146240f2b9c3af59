/*
 * Pairs a student's match criteria with the list of matched teachers.
 */
package com.galtelor.onlinecourse.studymate.bean

data class StudentMatchDTO(
    val studentMatchData: StudentMatchDataDTO?,
    val dataList: ArrayList<TeacherDTO>?
)
