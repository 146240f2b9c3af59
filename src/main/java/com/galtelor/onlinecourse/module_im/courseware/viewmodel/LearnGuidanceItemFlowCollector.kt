/*
 * Builds a new LearnGuidanceItem list from each GuidanceInfoDTO list, one item per DTO in the same
 * order, and emits it downstream; LearnGuidanceItemFlow creates it for each collect.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import kotlinx.coroutines.flow.FlowCollector

class LearnGuidanceItemFlowCollector<T>(private val collector: FlowCollector<ArrayList<LearnGuidanceItem>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The runtime check covers only ArrayList; element types are checked when each one reaches
        // LearnGuidanceItem.
        value as ArrayList<GuidanceInfoDTO>?
        val data = ArrayList<LearnGuidanceItem>()
        // a missing list is emitted as an empty one
        value?.forEach {
            data.add(LearnGuidanceItem(it))
        }
        // A list of two DTOs emits two items; null emits an empty list.
        collector.emit(data)
    }
}
