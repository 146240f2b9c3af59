/*
 * Holds an avatar, name and label for display, with helpers that show the label as a "#" tag and
 * hide it when empty.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.view.View

data class ReplayPeriodUser(
    var avatar: String?,
    var name: String?,
    var label: String?
) {
    fun getLabelShow(): String {
        return "#${label}"
    }

    fun getLabelVisible(): Int {
        return if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
