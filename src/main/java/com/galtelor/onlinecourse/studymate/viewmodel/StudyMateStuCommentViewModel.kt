/*
 * Loads one student's comments for a teacher page by page and hands them to the UI as PagingData
 * through LiveData. requestData builds a page source whose loader fetches a page from the API and
 * maps each raw entry into a comment item with a student header and an optional reply. The paging
 * flow is cached in viewModelScope, and each snapshot is posted to comments.
 */
package com.galtelor.onlinecourse.studymate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem
import com.galtelor.onlinecourse.studymate.entity.StudyMateStudentItem
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.livedata.recyclerview.paging.PageRequest
import com.galtelor.onlinecourse.util.livedata.recyclerview.paging.createPageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

class StudyMateStuCommentViewModel : ViewModel() {

    /**
     * Set with postValue, so a quick series of snapshots may deliver only the last one to
     * observers.
     */
    val comments = MutableLiveData<PagingData<StudyMateCommentItem>>()

    /**
     * Each call starts a new collection in viewModelScope, which ends when the ViewModel is
     * cleared.
     */
    fun requestData(teacherId : String, memberId : String) {
        viewModelScope.launch {
            createPageSource(request = object : PageRequest<StudyMateCommentItem> {
                override suspend fun requestPageData(
                    page: Int,
                    pageSize: Int
                ): ArrayList<StudyMateCommentItem> {
                    val await = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getStudentCommentAll(teacherId, memberId, page, pageSize)
                    // single() needs exactly one emission and throws if there are none or more
                    // than one, which fails this page load.
                    val result = await.asHttpFlow().single()
                    val list = ArrayList<StudyMateCommentItem>()
                    // A null comment list skips the loop, so the page comes back empty.
                    result.data.commentList?.forEach {
                        // Null text fields fall back to empty strings and a missing star to "0"; a
                        // star of 4 becomes "4".
                        val studentItem = StudyMateStudentItem(
                            it.teacherId ?: "",
                            it.imageUrl ?: "",
                            it.memberName ?: "",
                            ((it.star) ?: 0).toString(),
                            it.getServerTimeShow()
                        )
                        // The teacher's reply, if any, is shown as a nested comment
                        val replyList = ArrayList<StudyMateCommentItem>()
                        if (!it.replyContent.isNullOrEmpty()) {
                            // The reply has no author id or student header and reuses the
                            // comment's own time.
                            val replyComment = StudyMateCommentItem("", null, it.replyContent, it.commentTime ?: "")
                            replyList.add(replyComment)
                        }
                        val comment = StudyMateCommentItem(
                                it.memberId ?: "",
                            studentItem,
                                it.content ?: "",
                                it.commentTime ?: "",
                                replyList
                            )
                        list.add(comment)
                    }
                    return list
                }
            }).cachedIn(viewModelScope).flowOn(Dispatchers.IO).collectLatest {
                // collectLatest cancels work on an older snapshot once a newer one arrives.
                comments.postValue(it)
            }
        }
    }
}
