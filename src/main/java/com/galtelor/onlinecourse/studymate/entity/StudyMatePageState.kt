/*
 * Declares a member-less annotation, kept at runtime, that marks StudyMatePage.state.
 */
package com.galtelor.onlinecourse.studymate.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class StudyMatePageState
