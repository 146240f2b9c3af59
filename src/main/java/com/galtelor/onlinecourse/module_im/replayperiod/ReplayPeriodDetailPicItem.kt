/*
 * Holds one picture slot of a replay-period answer and shows its delete control only while
 * editable and some image or file URL is set.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.view.View

data class ReplayPeriodDetailPicItem(
    var id: Int,
    var imgUrl: String?,
    var fileUrl: String?,
    var isAddStab: Boolean = false,
    var isEdit: Boolean = true,
) {
    val delVisible: Int
        get() = if ((imgUrl.isNullOrEmpty() && fileUrl.isNullOrEmpty()) || !isEdit) {
            View.GONE
        } else {
            View.VISIBLE
        }
}
