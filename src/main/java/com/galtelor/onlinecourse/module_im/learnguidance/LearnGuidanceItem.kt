/*
 * Models one learning-guidance entry for list display, built directly or from a GuidanceInfoDTO
 * through the secondary constructor, which also keeps that DTO in dto. Computed properties turn
 * the stored fields into display text, a like icon and View visibility flags chosen by
 * contentType. They are read fresh each time, so they follow changes to the var fields.
 */
package com.galtelor.onlinecourse.module_im.learnguidance

import android.graphics.drawable.Drawable
import android.view.View
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import com.galtelor.onlinecourse.util.ex.parseTime
import com.galtelor.onlinecourse.util.ex.printTime
import com.galtelor.onlinecourse.util.ex.resDrawable

data class LearnGuidanceItem(
    val id: String? = null,
    var title: String? = null,
    var actor: String? = null,
    var createTime: Long = 0,
    var studyType: String? = null,
    var guidanceType: String? = null,
    var isLike: Boolean = false,
    var isCollection: Boolean = false,
    var watchNumber: Int = 0,
    var likeNumber: Int = 0,
    var content: String? = null,
    var video: LearnGuidanceVideo? = null,
    var contentType: Int = 0,
    var dto: GuidanceInfoDTO? = null,
) {
    /**
     * Maps a DTO: null texts become empty strings and null counts become 0. A missing or
     * unparseable createTime gives 0. A video exists only for a non-blank videoUrl. isLike and
     * isCollection are true only when the DTO value is exactly 1.
     */
    constructor(dto: GuidanceInfoDTO) : this(
        id = dto.id?.toString() ?: "",
        title = dto.guidanceName ?: "",
        actor = dto.userName ?: "",
        createTime = parseTime(dto.createTime, "yyyy-MM-dd HH:mm:ss")?.time ?: 0,
        studyType = dto.lable ?: "",
        guidanceType = when (dto.guidanceType) {
            // Only type codes 1 and 2 get labels. Any other code leaves it empty, so
            // guidanceTypeShow shows just "#".
            1 -> "经验指导"
            2 -> "报考指导"
            else -> ""
        },
        watchNumber = dto.viewVolume ?: 0,
        likeNumber = dto.likeCount ?: 0,
        content = dto.contentDesc ?: "",
        video = if (!dto.videoUrl.isNullOrBlank()) LearnGuidanceVideo(
            title = dto.guidanceName,
            cover = null,
            videoPath = dto.videoUrl
        ) else null,
        contentType = dto.contentType ?: 0,
        isLike = dto.isLike == 1,
        isCollection = dto.isCollection == 1,
        dto = dto,
    )

    /** 在列表中的序号，从 1 开始 */
    var positionNo: Int = 0

    val actorShow: String get() = "作者：${actor?:""}"

    val createTimeShow: String get() = "创建时间：${printTime(createTime)}"

    val studyTypeShow: String get() = "#${studyType}"

    val guidanceTypeShow: String get() = "#${guidanceType}"

    val watch: String get() = watchNumber.toString()

    val like: String get() = likeNumber.toString()

    val likeDrawable:Drawable get() = resDrawable(if (isLike) R.drawable.ic_learng_like_check else R.drawable.ic_learng_like)


    //数据类型：1视频 2网页 3上传附件,主要用于判断布局显示
    /** 视频布局显示 **/
    val itemVideoVisible: Int get() = if (contentType == 1) View.VISIBLE else View.GONE

    /** 网页布局显示 **/
    val itemWebVisible: Int get() = if (contentType == 3 || contentType == 2) View.VISIBLE else View.GONE

    /**
     * Only contentType 2 (web page) hides the author line. 0, 1, 3 and unknown types show it.
     */
    val itemActorShow:Int get() = if (contentType == 2) View.GONE else View.VISIBLE

}
