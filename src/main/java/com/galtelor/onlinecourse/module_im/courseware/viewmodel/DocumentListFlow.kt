/*
 * Adapts a flow of HTTP results carrying a DocumentListDTO into a flow of plain DocumentDTO lists,
 * delegating the unwrapping to DocumentListFlowCollector for each collect.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import com.galtelor.onlinecourse.module_im.document.bean.DocumentListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentListFlow(private val flow: Flow<BaseHttpResult<DocumentListDTO>>): Flow<ArrayList<DocumentDTO>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<DocumentDTO>>) {
        // The upstream flow starts only here, once per collector, and each result passes through
        // the wrapper.
        flow.collect(DocumentListFlowCollector(collector))
    }
}
