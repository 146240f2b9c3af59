/*
 * Holds one document record; every field is nullable, so a missing value arrives as null.
 */
package com.galtelor.onlinecourse.module_im.document.bean

data class DocumentDTO(
    val createTime: String?,
    val fileName: String?,
    val fileSize: Int?,
    val fileUrl: String?,
    val id: Int?,
    val learTypeId: Int?,
    val learTypeName: String?,
    val name: String?,
    val type: Int?
)
