/*
 * Models a selectable label whose colors follow its checked state and type. The DTO constructor
 * builds an unchecked STUDY_TYPE item titled by catelogName.
 */
package com.galtelor.onlinecourse.studymate.entity

import android.graphics.Color
import com.galtelor.onlinecourse.studymate.bean.StudyTypeLabelDTO

data class StudyMateTypeItem(
    @StudyMateType
    val type: Int,
    var title: String,
    var check: Boolean = false,
    var dto: StudyTypeLabelDTO? = null
) {

    /**
     * A null catelogName becomes an empty title.
     */
    constructor(dto: StudyTypeLabelDTO) : this(
        STUDY_TYPE,
        dto.catelogName ?: "",
        false,
        dto
    )

    /**
     * Only checked STUDY_TYPE or STUDY_REQUIREMENT items get an accent color; unchecked items and
     * checked items of any other type share one grey.
     */
    fun getTextColor(): Int {
        return if (check) {
            if (type == STUDY_TYPE) {
                Color.parseColor("#FE641E")
            } else if (type == STUDY_REQUIREMENT) {
                Color.parseColor("#2D8FF0")
            } else {
                Color.parseColor("#999999")
            }
        } else {
            Color.parseColor("#999999")
        }
    }

    /**
     * Follows the same check-then-type branching as getTextColor, so text and background change
     * together.
     */
    fun getBackgroundColor(): Int {
        return if (check) {
            if (type == STUDY_TYPE) {
                Color.parseColor("#FFDECE")
            } else if (type == STUDY_REQUIREMENT) {
                Color.parseColor("#E6F2FD")
            } else {
                Color.parseColor("#F6F6F6")
            }
        } else {
            Color.parseColor("#F6F6F6")
        }
    }
}
