/*
 * Holds one comment's fields, all of them nullable, and formats the comment's service-time label.
 */
package com.galtelor.onlinecourse.studymate.bean

data class CommentDTO(
    val commentCount: Int?,
    val commentTime: String?,
    val content: String?,
    val imageUrl: String?,
    val memberName: String?,
    val memberId: String?,
    val serverTime: String?,
    val serverType: String?,
    val star: Int?,
    val teacherId: String?,
    val replyContent: String?,
){
    /**
     * Joins type and time with a full-width colon. A null or empty time leaves only the type, or
     * "" if the type is null as well.
     */
    fun getServerTimeShow() : String {
        val preText = serverType ?: ""
        return if (serverTime.isNullOrEmpty()) {
            preText
        } else {
            "$preText：$serverTime"
        }
    }
}
