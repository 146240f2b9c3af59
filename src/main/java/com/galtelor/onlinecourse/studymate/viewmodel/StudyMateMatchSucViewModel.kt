/*
 * Loads the teachers matched to a student and exposes them as display items. refresh sends the
 * stored searchParam to studentMatch on the IO dispatcher and passes each response to initData.
 * initData clears the refreshing flag, keeps the returned search data for the next refresh and
 * hands the teacher list to coverList. coverList maps the teachers on the Default dispatcher and
 * posts the list to mates.
 */
package com.galtelor.onlinecourse.studymate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDTO
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDataDTO
import com.galtelor.onlinecourse.studymate.bean.TeacherDTO
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.upPoint
import com.galtelor.onlinecourse.util.livedata.EventLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class StudyMateMatchSucViewModel : ViewModel() {
    val mates = MutableLiveData(arrayListOf<StudyMateTeacherItem>())
    /**
     * Each non-null response replaces this with its studentMatchData, so a later refresh repeats
     * the latest search.
     */
    var searchParam: StudentMatchDataDTO? = null
    val refreshing = EventLiveData<Boolean>()
    fun refresh() {
        refreshing.value = true
        // Without parameters no request is made, and only a later initData call sets refreshing
        // back to false.
        if (searchParam == null) return
        viewModelScope.launch {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .studentMatch(searchParam)
                .asHttpFlow()
                .map { it.getData() }
                .flowOn(Dispatchers.IO)
                .collectLatest { initData(it) }
        }
    }

    fun initData(matchDto: StudentMatchDTO?) {
        // This is reset before the null check, so a null response still ends the refresh.
        refreshing.value = false
        matchDto?.let {
            searchParam = it.studentMatchData
            it.dataList?.let { coverList(it) }
        }
    }

    private fun coverList(data: ArrayList<TeacherDTO>) {
        viewModelScope.launch {
            // Null text fields become empty strings and a null serverCount becomes 0. A score of
            // "4.5" becomes 4.5f before upPoint, and a null score becomes 5f.
            flowOf(data).map {
                val mList = arrayListOf<StudyMateTeacherItem>()
                it.forEach { teacher ->
                    mList.add(
                        StudyMateTeacherItem(
                            teacher.userId.orEmpty(),
                            teacher.imageUrl.orEmpty(),
                            teacher.userName.orEmpty(),
                            // a missing or unparsable score counts as 5
                            (teacher.score?.toFloatOrNull() ?: 5f).upPoint().toString(),
                            teacher.teachName.orEmpty(),
                            teacher.serverCount ?: 0,
                            teacher.teacherDesc.orEmpty(),
                            teacher.enterType.orEmpty(), teacher.teacherMemberId.orEmpty(),
                            teacher.memberId.orEmpty(),
                        )
                    )
                }
                mList
            }.flowOn(Dispatchers.Default)
                .collectLatest { mates.postValue(it) }
        }
    }
}
