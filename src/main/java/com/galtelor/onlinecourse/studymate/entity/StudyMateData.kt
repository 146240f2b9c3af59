/*
 * Defines integer codes for page states and two study categories, checked by value.
 */
package com.galtelor.onlinecourse.studymate.entity

const val STUDY_MATE_PAGE_STATE_IDLE = 0
const val STUDY_MATE_PAGE_STATE_MATCHING = 1
const val STUDY_MATE_PAGE_STATE_MATCH_SUC = 2

const val STUDY_TYPE = 1
const val STUDY_REQUIREMENT = 2
