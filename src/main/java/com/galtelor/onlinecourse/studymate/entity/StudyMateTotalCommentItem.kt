/*
 * Bundles a comment count with a preferred comment and a comment list.
 */
package com.galtelor.onlinecourse.studymate.entity

/**
 *
 *@description: 伴学所有评论
 **/
data class StudyMateTotalCommentItem(val id: String,
                                     val commentCount: Int,
                                     val preComment: StudyMateCommentItem?,
                                     val comments: ArrayList<StudyMateCommentItem>?
) {

    /**
     * Prefers preComment, else the first list entry; returns null when both are missing or the
     * list is empty.
     */
    fun getComment() = preComment ?: comments?.firstOrNull()

    /**
     * Uses commentCount, not the list size; for example, 7 gives "查看全部评论·7条".
     */
    fun getCountShow() =
        "查看全部评论·${commentCount}条"

}
