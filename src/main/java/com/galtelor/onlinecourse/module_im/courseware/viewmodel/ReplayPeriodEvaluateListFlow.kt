/*
 * Flow adapter from HTTP results to evaluate template lists, delegating per-value work to
 * ReplayPeriodEvaluateListCollector; its output can feed ReplayPeriodItemListFlow to obtain
 * ReplayPeriodItem lists.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link BaseHttpResult<ReplayPeriodEvaluateListDTO>} 的 flow 目标为 {@link ArrayList<ReplayPeriodEvaluateDTO>}
 */
internal class ReplayPeriodEvaluateListFlow(
    private val upstream: Flow<BaseHttpResult<ReplayPeriodEvaluateListDTO>>
) : Flow<ArrayList<ReplayPeriodEvaluateDTO>> {

    /**
     * Each collect builds a new collector around the caller's and collects upstream again, so
     * nothing is shared or cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<ReplayPeriodEvaluateDTO>>) =
        upstream.collect(ReplayPeriodEvaluateListCollector(collector))
}
