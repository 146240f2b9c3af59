/*
 * A filter chip model whose mutable check flag picks one text color and background drawable when
 * checked and another otherwise.
 */
package com.galtelor.onlinecourse.view.search.filter

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ex.resDrawable

data class FilterItem(
    val id: Int,
    val title: String,
    var check: Boolean = false
) {
    fun getTextColor(): Int = Color.parseColor(if (check) "#FFFFFF" else "#666666")
    fun getBackground(): Drawable =
        resDrawable(if (check) R.drawable.bg_2d8ff0_harf_circle else R.drawable.bg_f1f1f1_harf_circle_s)
}
