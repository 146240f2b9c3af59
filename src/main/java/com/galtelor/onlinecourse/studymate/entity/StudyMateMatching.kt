/*
 * Pairs a title with a time string; equality compares both fields.
 */
package com.galtelor.onlinecourse.studymate.entity

data class StudyMateMatching(val title: String, val time: String)
