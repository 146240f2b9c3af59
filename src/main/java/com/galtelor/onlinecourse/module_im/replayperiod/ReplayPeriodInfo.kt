/*
 * Turns a replay rating DTO into a title, a description and a grade code, and picks the
 * background, text and rating images for that grade.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.graphics.drawable.Drawable

import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayInfoDTO
import com.galtelor.onlinecourse.util.ex.resDrawable

data class ReplayPeriodInfo(
    val title: String,
    val desc: String,
    val type: Int,//1优秀 2良好 3不合格
) {
    /**
     * A null DTO gives empty strings, and a tag other than the two listed, or no tag, falls to
     * grade 3.
     */
    constructor(data: ReplayInfoDTO?) : this(
        data?.title ?: "",
        data?.details ?: "",
        when (data?.tag) {
            "优秀" -> 1
            "良好" -> 2
            else -> 3
        }
    )

    val bgDrawable: Drawable
        get() = when (type) {
            2 -> resDrawable(R.mipmap.img_rp_bg_rating_good)
            3 -> resDrawable(R.mipmap.img_rp_bg_rating_failed)
            else -> resDrawable(R.mipmap.img_rp_bg_rating_excellent)
        }

    val textDrawable: Drawable
        get() = when (type) {
            2 -> resDrawable(R.mipmap.img_rp_text_good)
            3 -> resDrawable(R.mipmap.img_rp_text_failed)
            else -> resDrawable(R.mipmap.img_rp_text_excellent)
        }

    val ratingDrawable: Drawable
        get() = when (type) {
            2 -> resDrawable(R.mipmap.img_rp_rating_good)
            3 -> resDrawable(R.mipmap.img_rp_rating_failed)
            else -> resDrawable(R.mipmap.img_rp_rating_excellent)
        }
}
