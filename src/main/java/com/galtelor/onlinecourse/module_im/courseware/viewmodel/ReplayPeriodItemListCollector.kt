/*
 * Wraps each ReplayPeriodEvaluateDTO in a ReplayPeriodItem and forwards the resulting list
 * downstream, one output list per input list.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 {@link ArrayList<ReplayPeriodEvaluateDTO>} 逐个包装为 {@link ReplayPeriodItem} 后向下游发送，为 null 时发送空列表
 */
internal class ReplayPeriodItemListCollector(
    private val downstream: FlowCollector<ArrayList<ReplayPeriodItem>>
) : FlowCollector<ArrayList<ReplayPeriodEvaluateDTO>?> {

    /**
     * A null input list emits an empty list; otherwise order is kept, e.g. DTOs a, b give items
     * for a then b.
     */
    override suspend fun emit(value: ArrayList<ReplayPeriodEvaluateDTO>?) {
        val list: ArrayList<ReplayPeriodItem> = arrayListOf()
        value?.forEach {
            list.add(ReplayPeriodItem(it))
        }

        downstream.emit(list)
    }
}
