/*
 * Wraps one option of a single-choice question, mirroring its checked state into the backing
 * option DTO and choosing the checkbox drawable from that state.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.graphics.drawable.Drawable

import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.module_im.replayperiod.bean.TemplateQuestionOptionsDTO
import com.galtelor.onlinecourse.util.ex.resDrawable

data class ReplayPeriodDetailRadioCellItem(
    val id: String,
    var title: String,
    var dto: TemplateQuestionOptionsDTO?,
) {

    var checked: Boolean = false
        set(value) {
            field = value
            // Writes the DTO code as 1 for checked and 2 for unchecked, the same value the
            // secondary constructor reads back.
            dto?.isChoice = if (value) 1 else 2
        }

    constructor(data: TemplateQuestionOptionsDTO) : this(data.optionsId ?: "", data.optionsDesc ?: "", data) {
        checked = data.isChoice == 1
    }

    val boxDrawable: Drawable
        get() = resDrawable(if (checked) {
            R.drawable.pic_bin_checked
        } else {
            R.drawable.feedback_unselected_type1
        })
}
