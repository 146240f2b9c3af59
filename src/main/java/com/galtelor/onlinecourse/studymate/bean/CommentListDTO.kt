/*
 * Groups a page of comments with teacher info, a total count and a page count.
 */
package com.galtelor.onlinecourse.studymate.bean

data class CommentListDTO(
    val commentList: ArrayList<CommentDTO>?,
    val teachInfo: TeacherDTO?,
    val allCount: Int?,
    val allPage: Int?

)
