/*
 * Mutable holder for one cell's id, title and content.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

data class ReplayPeriodDetailCellItem(
    var id: Int,
    var title: String,
    var content: String,
)
