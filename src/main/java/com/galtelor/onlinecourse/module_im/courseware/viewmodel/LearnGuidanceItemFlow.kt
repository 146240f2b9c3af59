/*
 * Converts a flow of GuidanceInfoDTO lists into a flow of LearnGuidanceItem lists, wrapping each
 * downstream collector so every upstream list is mapped as it arrives.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LearnGuidanceItemFlow(private val flow: Flow<ArrayList<GuidanceInfoDTO>>) : Flow<ArrayList<LearnGuidanceItem>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<LearnGuidanceItem>>) {
        // The wrapper is built per collect, so each collector gets its own conversion path.
        flow.collect(LearnGuidanceItemFlowCollector(collector))
    }
}
