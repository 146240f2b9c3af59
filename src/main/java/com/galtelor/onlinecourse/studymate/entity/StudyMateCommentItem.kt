package com.galtelor.onlinecourse.studymate.entity

/**
 *
 *@description: 伴学评论
 **/
open class StudyMateCommentItem(
    val id: String,
    val mate: StudyMateStudentItem?,
    val desc: String,  //评论内容
    val timeShow: String,
    val reply: ArrayList<StudyMateCommentItem>? = null //回复列表
)
