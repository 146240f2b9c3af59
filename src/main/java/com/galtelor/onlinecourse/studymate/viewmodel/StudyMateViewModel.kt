/*
 * Drives a study-partner matching screen. It loads selectable study types from the API and a fixed
 * list of requirement options, and its single button starts or cancels a match depending on page
 * state. Starting records the start time, publishes a matching caption, launches the match request
 * and switches the page to matching. The request stores a non-empty result in matchDTO, but only
 * tick hands that result to matchEvent, so tick must be called repeatedly. Cancelling clears the
 * stored result, the start time and the request job.
 */
package com.galtelor.onlinecourse.studymate.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dylanc.longan.application
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDTO
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDataDTO
import com.galtelor.onlinecourse.studymate.entity.STUDY_MATE_PAGE_STATE_IDLE
import com.galtelor.onlinecourse.studymate.entity.STUDY_MATE_PAGE_STATE_MATCHING
import com.galtelor.onlinecourse.studymate.entity.STUDY_REQUIREMENT
import com.galtelor.onlinecourse.studymate.entity.StudyMateMatching
import com.galtelor.onlinecourse.studymate.entity.StudyMatePage
import com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.currentTime
import com.galtelor.onlinecourse.util.ex.printTime
import com.galtelor.onlinecourse.util.livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StudyMateViewModel : ViewModel() {

    //可选的类型
    val types = MutableLiveData<ArrayList<StudyMateTypeItem>>(ArrayList())

    //其他对老师的要求
    val requirements = MutableLiveData<ArrayList<StudyMateTypeItem>>(ArrayList())

    //页面状态
    val page = MutableLiveData(StudyMatePage())

    //匹配状态
    val matching = MutableLiveData<StudyMateMatching>()

    //匹配成功
    val matchEvent = EventLiveData<StudentMatchDTO>()

    //匹配的状态
    private val state: Int
        get() = page.value?.state ?: STUDY_MATE_PAGE_STATE_IDLE

    //选中的类型
    private val checkedType: StudyMateTypeItem?
        get() = types.value?.find { it.check }

    //其他对老师的要求
    private val checkedRequirements: List<StudyMateTypeItem>
        get() = requirements.value?.filter { it.check } ?: ArrayList()

    /**
     * Holds the one running match request so that restarting or cancelling can stop it; startMatch
     * cancels any previous job before replacing it.
     */
    private var matchJob: Job? = null
    /**
     * Set only by a response with a non-empty dataList and cleared by searchCancel; tick treats a
     * non-null value as a found match.
     */
    private var matchDTO: StudentMatchDTO? = null
    /**
     * Sent unchanged as otherRequirements; it is read when the request is built, so later changes
     * do not affect a running request.
     */
    var otherRequirementParam: String? = null
    fun requestData() {
        viewModelScope.launch {
            APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .orderStudyTypeLabels()
                .asHttpFlow()
                .map {
                    // Responses without data or dataList are dropped by filterNotNull, which
                    // leaves types unchanged.
                    it.data?.dataList
                }.filterNotNull()
                .map {
                    Log.v("xunshi", "--------------types - 数量: ${it.size}")
                    val list = ArrayList<StudyMateTypeItem>()
                    it.forEach {
                        list.add(StudyMateTypeItem(it))
                    }
                    Log.e("xunshi", "types - 数量: ${list.size}")
                    list
                }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    Log.v("xunshi", "--------------flowOn: ${it.size}")
                    // Replaces the whole list, so check states on earlier items are lost.
                    types.postValue(it)
                }
        }

        viewModelScope.launch {
            // Requirements are fixed locally, and each title is also the value sent in tutorTypes.
            flow {
                val list = ArrayList<StudyMateTypeItem>()
                list.add(StudyMateTypeItem(STUDY_REQUIREMENT, "报考指导"))
                list.add(StudyMateTypeItem(STUDY_REQUIREMENT, "经验指导"))
                list.add(StudyMateTypeItem(STUDY_REQUIREMENT, "疑题解惑"))
                emit(list)
            }.collectLatest {
                requirements.postValue(it)
            }
        }

    }

    //开始匹配或取消
    fun handleBtnOnState() {
        // A null page value counts as idle through the state getter, so the button then tries to
        // start a match.
        when (state) {
            //空闲
            STUDY_MATE_PAGE_STATE_IDLE -> {
                //检测是否选择类型
                if (checkedType == null) {
                    // Without a checked type the request would carry no studyTypeId, so starting
                    // is refused.
                    ToastHelper.showToast(application, "请选择学习类型")
                    return
                }
                //开始匹配
                searchNow()
            }
            //匹配中
            STUDY_MATE_PAGE_STATE_MATCHING -> {
                //取消匹配
                searchCancel()
            }
        }
    }

    //取消匹配
    private fun searchCancel() {
        viewModelScope.launch {
            matchDTO = null
            // A negative start time makes tick return at once, which stops the countdown and
            // result delivery.
            matchStartTime = -1L
            matchJob?.cancel()
            page.postValue(StudyMatePage(state = STUDY_MATE_PAGE_STATE_IDLE))
        }
    }

    //开始匹配
    private fun searchNow() {
        viewModelScope.launch {
            //记录时间
            matchStartTime = currentTime()
            //匹配中提示
            val tips = StringBuilder()
            // Only the first checked type is used. A title X gives the caption 正在匹配【X】规划师...
            checkedType?.let { tips.append("【${it.title}】") }
            matching.postValue(
                StudyMateMatching(
                    title = "正在匹配${tips}规划师...",
                    time = "预计${maxMatchTime}秒"
                )
            )
            //开始匹配
            startMatch()
            //计时
            tick()
            //匹配中
            page.postValue(StudyMatePage(state = STUDY_MATE_PAGE_STATE_MATCHING))
        }
    }

    //匹配开始
    private fun startMatch() {
        // Cancelling first keeps an earlier request from setting matchDTO for a new selection.
        matchJob?.cancel()
        matchJob = viewModelScope.launch {
            // Joins the checked titles with commas, so 报考指导 and 疑题解惑 become "报考指导,疑题解惑". With none
            // checked, the result is an empty string.
            val tutorTypes = checkedRequirements.joinToString(",") { it.title }
            val dto = StudentMatchDataDTO().apply {
                studyTypeId = checkedType?.dto?.catelogId
                this.tutorTypes = tutorTypes
                otherRequirements = otherRequirementParam
            }
            APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .studentMatch(dto)
                .asHttpFlow()
                .map {
                    it.data
                }.flowOn(Dispatchers.IO)
                .collectLatest {
                    // An empty or missing result leaves matchDTO as it was, so no event fires and
                    // the page stays matching until cancelled.
                    if (!it?.dataList.isNullOrEmpty()) {
                        matchDTO = it
                    }
                }
        }
    }

    /**
     * Used only in the caption text, not as a timeout.
     */
    private val maxMatchTime = 30 //匹配最大时长30秒
    private val minWaitTime = 1 //最小等待时长1秒
    val matchCountDown = MutableLiveData<String>("00:00")
    private var matchStartTime: Long = -1L

    //计时
    fun tick() {
        // After a result is delivered, searchCancel clears matchDTO and the start time, so each
        // match fires matchEvent at most once.
        if (matchStartTime < 0) return
        // This is elapsed milliseconds. The integer division below treats 999 ms as 0 s, which
        // keeps waiting, and 1000 ms as 1 s, which meets minWaitTime.
        val diff = currentTime() - matchStartTime
        // One second is added before formatting, so 0 ms elapsed passes 1000 and 1500 ms passes
        // 2500 to printTime.
        val mm = printTime(diff + 1000, "mm:ss")
        // This is assigned with value rather than postValue, so tick must run on the main thread.
        matchCountDown.value = mm
        //已满足最小等待时长
        if (diff / 1000 >= minWaitTime) {
            //如果匹配到结果了
            matchDTO?.let {
                //回调结果
                matchEvent.postValue(it)
                //取消匹配
                searchCancel()
            }
        }
    }

}
