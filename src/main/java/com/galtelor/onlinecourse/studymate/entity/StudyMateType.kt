/*
 * Declares a member-less annotation kept at runtime, so reflection can read it.
 */
package com.galtelor.onlinecourse.studymate.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class StudyMateType
