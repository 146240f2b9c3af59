/*
 * Describes an exam row in a learn plan and derives its button background and label from the
 * enable flag and the state code.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import android.graphics.drawable.Drawable

import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ex.resDrawable

data class ExamInLearnPlanItem(
    val id: String,
    val title: String,
    val secTitle: String,
    val btnEnable: Boolean,
    val btnState: Int,//0-未做 1-重新测评 2-查看记录
    val paperId: String?,
    val catelogId: String?,
    val seRelationId: String?
){
    val btnBackground: Drawable?
        get() = resDrawable(
            if (btnEnable) R.drawable.bg_2d8ff0_3
            else R.drawable.bg_dedede_3
        )

    /**
     * Any state other than 1 or 2, including the documented 0 and unknown codes, falls back to the
     * start-exam label.
     */
    val btnText: String
        get() = when(btnState){
            1 -> "重新测评"
            2 -> "查看记录"
            else -> "开始测评"
        }
}
