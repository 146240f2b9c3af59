/*
 * Holds an external document id and URL, passed to DocumentDetailActivity as JSON.
 */
package com.galtelor.onlinecourse.module_im.document

data class OutDocumentItem(
    val documentId: String?,
    val documentUrl: String?
)
