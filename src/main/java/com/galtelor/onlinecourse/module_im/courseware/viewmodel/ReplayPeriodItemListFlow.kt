/*
 * Flow adapter that maps upstream evaluate DTO lists to ReplayPeriodItem lists through
 * ReplayPeriodItemListCollector.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link ArrayList<ReplayPeriodEvaluateDTO>} 的 flow 目标为 {@link ArrayList<ReplayPeriodItem>}
 */
internal class ReplayPeriodItemListFlow(
    private val upstream: Flow<ArrayList<ReplayPeriodEvaluateDTO>>
) : Flow<ArrayList<ReplayPeriodItem>> {

    /**
     * Every collect re-collects upstream with a new collector, so emissions follow upstream timing
     * and order.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<ReplayPeriodItem>>) =
        upstream.collect(ReplayPeriodItemListCollector(collector))
}
