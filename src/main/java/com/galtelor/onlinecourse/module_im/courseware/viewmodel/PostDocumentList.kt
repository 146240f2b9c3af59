/*
 * Hands a document list to documentData with postValue, so callers may be off the main thread.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.document.DocumentItem

import java.util.ArrayList

fun postDocumentList(viewModel: CoursewareListViewModel, list: ArrayList<DocumentItem>) {
    viewModel.documentData.postValue(list)
}
