/*
 * Loads one teacher's profile and a paged list of student comments about that teacher, and exposes
 * both as LiveData. An anonymous PageRequest calls the comment endpoint for each page. It posts
 * the teacher block of the response to teacherItem and maps the comment list into combined comment
 * items that form the page. The resulting PagingData stream is cached in the view model scope, and
 * each snapshot is posted to comments. Neither LiveData gets values until requestData is called
 * with a teacher id.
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
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem
import com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.upPoint
import com.galtelor.onlinecourse.util.livedata.recyclerview.paging.PageRequest
import com.galtelor.onlinecourse.util.livedata.recyclerview.paging.createPageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

class StudyMateTeacherHomeViewModel : ViewModel() {
    val teacherItem = MutableLiveData<StudyMateTeacherItem>()
    val comments = MutableLiveData<PagingData<StudyMateTotalCommentItem>>()
    /**
     * Each call launches a new paging stream in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun requestData(teacherId: String) {
        viewModelScope.launch {
            // Each page also carries the teacher info, which is posted separately
            val pageRequest = object : PageRequest<StudyMateTotalCommentItem> {
                override suspend fun requestPageData(
                    page: Int,
                    size: Int
                ): ArrayList<StudyMateTotalCommentItem> {
                    // single() waits for the one result of the HTTP flow and throws if the flow
                    // emits none or more than one, which fails that page load.
                    val httpResult = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .getStudentComment(teacherId, page, size).asHttpFlow().single()

                    val teachInfo = httpResult.data.teachInfo
                    // The teacher item is only posted when the response includes teacher info;
                    // postValue can be called from whichever thread runs the page load.
                    teachInfo?.run {
                        // Null strings become empty and a null service count becomes 0; a missing
                        // or unparsable score becomes 0f before upPoint, so "abc" is treated as 0.
                        val studyMateTeacherItem = StudyMateTeacherItem(
                            userId ?: "",
                            imageUrl ?: "",
                            userName ?: "",
                            (this.score?.toFloatOrNull() ?: 0f).upPoint().toString(),
                            teachName ?: "",
                            serverCount ?: 0,
                            teacherDesc ?: "",
                            enterType ?: "",
                            teacherMemberId ?: "",
                            memberId ?: ""
                        )
                        teacherItem.postValue(studyMateTeacherItem)
                    }

                    val list = httpResult.data.commentList
                    val result = ArrayList<StudyMateTotalCommentItem>()
                    // A null comment list produces an empty page instead of an error.
                    if (list != null) {
                        for (dto in list) {
                            val studentItem = StudyMateStudentItem(
                                dto.memberId ?: "",
                                dto.imageUrl ?: "",
                                dto.memberName ?: "",
                                (dto.star ?: 0).toString(),
                                dto.getServerTimeShow(),
                            )
                            val commentItem = StudyMateCommentItem(
                                dto.teacherId ?: "",
                                studentItem,
                                dto.content ?: "",
                                dto.commentTime ?: ""
                            )
                            result.add(
                                StudyMateTotalCommentItem(
                                    dto.memberId ?: "",
                                    dto.commentCount ?: 0,
                                    commentItem,
                                    null,
                                )
                            )
                        }
                    }
                    return result
                }
            }
            // createPageSource wraps pageRequest so the paging library calls requestPageData with
            // the page number and size it needs.
            val createPageSource = createPageSource(request = pageRequest)
            // cachedIn keeps loaded pages for new collectors within viewModelScope, flowOn moves
            // upstream work to IO, and collectLatest drops handling of an older snapshot once a
            // newer one arrives.
            createPageSource
                .cachedIn(viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    this@StudyMateTeacherHomeViewModel.comments.postValue(it)
                }
        }
    }
}
