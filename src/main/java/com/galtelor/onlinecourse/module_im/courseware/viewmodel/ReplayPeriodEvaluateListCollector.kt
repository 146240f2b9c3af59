/*
 * Unpacks the evaluate template list from each HTTP result and forwards it downstream; its output
 * type matches the input of ReplayPeriodItemListCollector, following the same shape as the
 * courseware subject stages.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link BaseHttpResult<ReplayPeriodEvaluateListDTO>} 取出评价模板列表 {@link ArrayList<ReplayPeriodEvaluateDTO>} 后向下游发送
 */
internal class ReplayPeriodEvaluateListCollector(
    private val downstream: FlowCollector<ArrayList<ReplayPeriodEvaluateDTO>>
) : FlowCollector<BaseHttpResult<ReplayPeriodEvaluateListDTO>> {
    /**
     * A null evaluateTemplateList becomes an empty ArrayList, so every result produces one
     * non-null emission.
     */
    override suspend fun emit(value: BaseHttpResult<ReplayPeriodEvaluateListDTO>) =
        downstream.emit(value.data.evaluateTemplateList ?: ArrayList())
}
