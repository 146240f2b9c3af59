/*
 * Adapts a DocumentDTO into the display fields of a document list row, filling null DTO fields
 * with defaults and picking a file-type icon from the DTO's file name.
 */
package com.galtelor.onlinecourse.module_im.document

import android.graphics.drawable.Drawable
import com.netease.nim.uikit.common.util.file.FileUtil
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import com.galtelor.onlinecourse.util.ex.belongDOC
import com.galtelor.onlinecourse.util.ex.belongPDF
import com.galtelor.onlinecourse.util.ex.belongPPT
import com.galtelor.onlinecourse.util.ex.belongXLS
import com.galtelor.onlinecourse.util.ex.resDrawable

data class DocumentItem(
    val id: Int,
    val title: String,
    val time: String?,
    val size: String?,
    val dto: DocumentDTO?
) {

    /**
     * With the primary constructor, a null time or size appears here as the literal text null.
     */
    val desc: String get() = "$time 大小:$size"

    /**
     * A null id becomes 0, a null name or time becomes an empty string, and a null fileSize is
     * formatted as 0.
     */
    constructor(data: DocumentDTO) : this(
        data.id ?: 0,
        data.name ?: "",
        data.createTime ?: "",
        FileUtil.formatFileSize(((data.fileSize ?: 0).toLong())),
        data
    )

    fun getTypeDrawable(): Drawable? {
        val fileName = dto?.fileName ?: return null
        // The checks run in the order PDF, DOC, XLS, PPT, and the first match wins; other types
        // give null.
        when {
            fileName.belongPDF -> {
                return resDrawable(R.mipmap.icon_pdf)
            }
            fileName.belongDOC -> {
                return resDrawable(R.mipmap.icon_doc)
            }
            fileName.belongXLS -> {
                return resDrawable(R.mipmap.icon_xlsx)
            }
            fileName.belongPPT -> {
                return resDrawable(R.mipmap.icon_ppt)
            }
        }
        return null
    }

}
