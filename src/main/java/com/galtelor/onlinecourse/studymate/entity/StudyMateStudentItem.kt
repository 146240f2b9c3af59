/*
 * Adds a duration text to a mate item and formats its score for display.
 */
package com.galtelor.onlinecourse.studymate.entity

import com.galtelor.onlinecourse.util.ex.upPoint

/**
 *
 *@description: 伴学同学item
 **/
class StudyMateStudentItem(id: String, avatar: String, name: String, score: String, val durationShow: String)
    : StudyMateItem(id = id.toString(), avatar = avatar, name = name, score = score) {

    /**
     * Parses score as a Float for upPoint; a blank or non-numeric score such as "abc" shows "5.0".
     */
    fun getScoreShow() =
        score.toFloatOrNull()?.upPoint()
                ?: "5.0"

}
