/*
 * Holds one of two document sources for a detail screen, a DocumentDTO or an OutDocumentItem, and
 * resolves which URL to open from them; the caller sets either source through its setter before
 * asking for the URL.
 */
package com.galtelor.onlinecourse.module_im.document.viewmodel

import androidx.lifecycle.ViewModel

import com.galtelor.onlinecourse.module_im.document.OutDocumentItem
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO

class DocumentDetailViewModel : ViewModel() {
    private var documentDTO: DocumentDTO? = null
    private var outDocumentItem: OutDocumentItem? = null
    var studentId: String? = null

    fun getOutDocumentItem(): OutDocumentItem? {
        return outDocumentItem
    }

    fun setOutDocumentItem(outDocumentItem: OutDocumentItem?) {
        this.outDocumentItem = outDocumentItem
    }

    fun getDocumentDTO(): DocumentDTO? {
        return documentDTO
    }

    fun setDocumentDTO(documentDTO: DocumentDTO?) {
        this.documentDTO = documentDTO
    }

    /**
     * The DocumentDTO wins whenever it is set, so its fileUrl is returned even if an
     * OutDocumentItem is also present; documentUrl is used only when the DTO is null, and the
     * result is null when neither is set.
     */
    fun getDocumentUrl(): String? = when {
        documentDTO == null && outDocumentItem != null -> {
            outDocumentItem!!.documentUrl
        }
        documentDTO != null ->  documentDTO!!.fileUrl
        else -> null
    }

}
