package com.galtelor.onlinecourse.module_im.learnguidance.bean

/**
 * 入参
 */
data class GuidanceListForm(
    val guidanceName: String? = null,
    val guidanceType: Int? = null,
    val labelId: Int?= null,
    val pageNo: Int? = null,
    val pageSize: Int? = null,
)
