package com.galtelor.onlinecourse.studymate.entity

import java.io.Serializable

/**
 *
 *@description: 伴学item
 **/
open class StudyMateItem(val id: String, val avatar: String, val name: String, val score: String) :
    Serializable
