/*
 * Unwraps each HTTP guidance result to its templateSquareList and forwards it, so downstream
 * stages receive just the list of guidance DTOs.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.FlowCollector

class GuidanceListFlowCollector<T>(private val collector: FlowCollector<ArrayList<GuidanceInfoDTO>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as BaseHttpResult<GuidanceListDTO>
        // A null templateSquareList becomes a new empty list, so an empty response still triggers
        // one downstream update.
        collector.emit(value.data.templateSquareList ?: ArrayList())
    }
}
