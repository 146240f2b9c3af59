/*
 * Converts each emitted DocumentDTO list into a new list of DocumentItem, keeping the order, and
 * passes it downstream; DocumentItemFlow creates it for every collect.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.document.DocumentItem
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import kotlinx.coroutines.flow.FlowCollector

class DocumentItemFlowCollector<T>(private val collector: FlowCollector<ArrayList<DocumentItem>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the ArrayList part of this cast is checked at runtime; each element is cast when it
        // is passed to DocumentItem.
        value as ArrayList<DocumentDTO>?
        val data = ArrayList<DocumentItem>()
        // a missing list is emitted as an empty one
        value?.forEach {
            data.add(DocumentItem(it))
        }
        // One list is emitted per upstream value, so three DTOs give three items and null gives an
        // empty list.
        collector.emit(data)
    }
}
