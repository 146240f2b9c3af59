/*
 * Holds one paged guidance result: totals, current page and two GuidanceInfoDTO lists.
 */
package com.galtelor.onlinecourse.module_im.learnguidance.bean

data class GuidanceListDTO(
    val allCount: Int?,
    val allPage: Int?,
    val guidanceList: ArrayList<GuidanceInfoDTO>?,
    val templateSquareList: ArrayList<GuidanceInfoDTO>?,
    val nowPage: Int?,
)
