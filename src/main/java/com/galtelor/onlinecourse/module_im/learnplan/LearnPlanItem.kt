/*
 * Describes one learn-plan list entry and turns its raw fields into display values: a formatted
 * date, duration text, checkbox visibility and date colours chosen by dateBgEnable.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import android.graphics.Color
import android.view.View

import com.galtelor.onlinecourse.util.ex.printTime

import java.util.ArrayList

data class LearnPlanItem(//学习计划列表
    val id: String,
    val checked: Boolean,
    val showCheck: Boolean,
    val dateBgEnable: Boolean,
    val label: String,
    val date: Long,
    val suggestedDuration: Long,//毫秒
    val content: String,
    val exams: ArrayList<ExamInLearnPlanItem>,
    val learnTypeId: String?
){
    val dateShow: String
        get() = printTime(date, "yyyy-MM-dd")

    /**
     * Integer division truncates to whole minutes: 150000 ms gives 150000/1000 = 150 s, then
     * 150/60 = 2, shown as 2min.
     */
    val suggestedDurationShow: String
        get() = "建议学习：${suggestedDuration/1000/60}min"

    /**
     * GONE rather than INVISIBLE, so a hidden checkbox takes no layout space.
     */
    val checkShow: Int
        get() = if (showCheck) View.VISIBLE else View.GONE

    val dateBackgroundColor: Int
        get() =
            if (dateBgEnable) Color.parseColor("#E1EFFD")
            else Color.parseColor("#F0F0F0")

    val dateTextColor: Int
        get() =
            if (dateBgEnable) Color.parseColor("#ff2d8ff0")
            else Color.parseColor("#999999")
}
