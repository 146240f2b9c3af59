/*
 * Unwraps each HTTP result to its dataBankLists and forwards that list downstream, so later stages
 * never see the response envelope.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import com.galtelor.onlinecourse.module_im.document.bean.DocumentListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.FlowCollector

class DocumentListFlowCollector<T>(private val collector: FlowCollector<ArrayList<DocumentDTO>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as BaseHttpResult<DocumentListDTO>
        // A null dataBankLists is sent as a new empty list, so a response with no list still
        // produces one emission.
        collector.emit(value.data.dataBankLists ?: ArrayList())
    }
}
