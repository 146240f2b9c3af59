/*
 * Turns an evaluation DTO into a list row holding an id, a title and an optional creation time.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO

data class ReplayPeriodItem(val id: String, val title: String, val createTime: String?) {

    /**
     * A null DTO gives id "0" and an empty title, so rows always have non-null id and title.
     */
    constructor(dto: ReplayPeriodEvaluateDTO?): this(
        (dto?.evaluateId ?: 0).toString(),
        dto?.reviewName ?: "",
        dto?.createTime
    )
}
