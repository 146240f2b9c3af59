package com.galtelor.onlinecourse.module_im.learnguidance.bean

/**
 *
 * @property authorId String? //作者id    authorId
 * @property videoUrl String? //视频地址    videoUrl
 * @property viewVolume Int?  //查看量    viewVolume
 * @property likeCount Int?  //喜欢数量    likeCount
 * @property isLike Int?    //是否喜欢。0，不喜欢。1，喜欢    isLike
 * @property isCollection Int?  //是否收藏。0，未收藏。1，收藏    isCollection
 * @property lable String?  //标签，逗号分隔    lable
 * @property isValid Int? // 是否有效。0，无效。1，有效   isValid
 * @property contentType Int?  //内容类型。1，网址链接。2，富文本。3，视频    contentType
 * @property contentDesc String?  //内容描述    contentDesc
 * @property collectionVolume Int?  //收藏数量    collectionVolume
 * @property createTime String?  //创建时间    createTime
 * @property id String?  //主键id    id
 * @property guidanceType Int?  //指导类型。1，操作指导。2，共问答。3，学习方法。4，心灵鸡汤    guidanceType
 * @property userName String? //作者    userName
 * @property guidanceName String?  //标题    guidanceName
 */
data class GuidanceInfoDTO(
    val collectionVolume: Int?, val contentDesc: String?,
    val contentType: Int?, val createTime: String?,
    val guidanceName: String?,
    val userName: String?,
    val guidanceType: Int?,
    val id: String?,
    val isValid: Int?,
    val lable: String?,
    val isCollection: Int?,  //是否收藏。0，未收藏。1，收藏
    val isLike: Int?,  //是否喜欢。0，不喜欢。1，喜欢
    val likeCount: Int?,
    val viewVolume: Int?,
    val videoUrl: String?,
    val authorId: String?
)
