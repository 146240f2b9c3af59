/*
 * Extends a mate item with teacher details and builds display texts for the score, the help count
 * and the label icon.
 */
package com.galtelor.onlinecourse.studymate.entity

import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ex.resDrawable

/**
 *
 *@description: 伴学老师item
 **/
class StudyMateTeacherItem(
    id: String,
    avatar: String,
    name: String,
    score: String,
    val studyType: String,
    val help: Int,
    val desc: String,
    val label: String,
    val teacherMemberId: String,
    val memberId: String
) : StudyMateItem(id = id, avatar = avatar, name = name, score = score) {


    /**
     * Uses score unparsed, so "4.8" gives "评分:4.8" and an empty score gives "评分:".
     */
    fun getScoreShow() =
        "评分:${score}"

    /**
     * For example, help 12 gives "帮助了12人".
     */
    fun getHelpShow() = "帮助了${help}人"

    /**
     * Only the exact labels "个人" and "机构" map to an icon; any other label returns null, which
     * callers must handle.
     */
    fun getLabelIcon() = when (label) {
        "个人" -> resDrawable(R.mipmap.ic_smate_auth)
        "机构" -> resDrawable(R.mipmap.ic_smate_self_operated)
        else -> null
    }


}
