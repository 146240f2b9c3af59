/*
 * Holds one page of document records together with its paging counts.
 */
package com.galtelor.onlinecourse.module_im.document.bean

data class DocumentListDTO(
        val allPage: Int?,
        val dataCount: Int?,
        val dataBankLists: ArrayList<DocumentDTO>?,
        val size: Int?
)
