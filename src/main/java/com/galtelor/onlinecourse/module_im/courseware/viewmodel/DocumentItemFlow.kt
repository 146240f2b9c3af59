/*
 * Turns a flow of document DTO lists into a flow of DocumentItem lists by wrapping each downstream
 * collector, so conversion runs only while collected.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.document.DocumentItem
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentItemFlow(private val flow: Flow<ArrayList<DocumentDTO>>) : Flow<ArrayList<DocumentItem>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<DocumentItem>>) {
        // Each collect call builds a new wrapper, so separate collectors never share any
        // conversion state.
        flow.collect(DocumentItemFlowCollector(collector))
    }
}
