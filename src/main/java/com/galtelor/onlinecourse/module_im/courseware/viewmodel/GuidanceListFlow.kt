/*
 * Adapts a flow of HTTP results carrying a GuidanceListDTO into a flow of GuidanceInfoDTO lists;
 * unwrapping happens in GuidanceListFlowCollector, which is created anew for each collect.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuidanceListFlow(private val flow: Flow<BaseHttpResult<GuidanceListDTO>>): Flow<ArrayList<GuidanceInfoDTO>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<GuidanceInfoDTO>>) {
        // Nothing upstream runs until collect is called, and every upstream result gives exactly
        // one downstream list.
        flow.collect(GuidanceListFlowCollector(collector))
    }
}
