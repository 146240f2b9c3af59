/*
 * Loads one student's learn plan from the network and turns it into LiveData values that a screen
 * can observe: header data, the unfinished and finished task lists, and the overview history.
 * requestData fetches the plan for planId, and each result fans out into separate coroutines that
 * map the DTOs to UI items on Dispatchers.Default before posting them. completedPlan sends a
 * completion form and, on success, calls requestData again, so the whole page refreshes. planId
 * must be set before requestData, or nothing is requested.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtelor.onlinecourse.module_im.learnplan.bean.CompletedStatusForm
import com.galtelor.onlinecourse.module_im.learnplan.bean.LearnPlanDTO
import com.galtelor.onlinecourse.module_im.learnplan.bean.LearnTaskDTO
import com.galtelor.onlinecourse.module_im.learnplan.bean.PlanOverviewDTO
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.currentTime
import com.galtelor.onlinecourse.util.ex.parseTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LearnPlanHomeViewModel : ViewModel() {
    val pageData = MutableLiveData<LearnPlanPageData>()
    var planId: String?= null
    /**
     * These lists start empty, so observers get a non-null list before the first load. A null list
     * from the server posts nothing and keeps the previous value.
     */
    val unDoneLearnPlans = MutableLiveData<ArrayList<LearnPlanItem>>(ArrayList())
    val doneLearnPlans = MutableLiveData<ArrayList<LearnPlanItem>>(ArrayList())
    val overviewLearnPlans = MutableLiveData<ArrayList<LearnPlanOverviewItem>>(ArrayList())

    fun requestData() {
        // This early return is what makes the planId!! below non-null at the time of the call.
        planId ?: return
        viewModelScope.launch {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getStudentPlanDetail(planId!!)
                .asHttpFlow()
                .map { it.data }
                .filterNotNull()
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    // Each init call launches its own coroutine, so the four LiveData values may
                    // be posted in any order. The overview history is only processed when it is
                    // non-null.
                    initPageData(it)
                    initPlans(false, it.incompleteLearnTasks, it.learnTypeId)
                    initPlans(true, it.completedLearnTasks, it.learnTypeId)
                    it.planOverviewHistory?.apply {
                        initOverviewData(this)
                    }
                }
        }
    }

    private fun initOverviewData(dataList: ArrayList<PlanOverviewDTO>?) {
        viewModelScope.launch {
            flowOf(dataList)
                .filterNotNull()
                .map {
                    val result = ArrayList<LearnPlanOverviewItem>()
                    // Every overview item carries the current planId, falling back to an empty
                    // string, plus the source DTO.
                    it.forEach { dto ->
                        result.add(LearnPlanOverviewItem(planId ?: "", dto.createTime ?: "", dto.overviewContent ?: "", dto))
                    }

                    result
                }
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    overviewLearnPlans.postValue(it)
                }
        }
    }

    private fun initPageData(plan: LearnPlanDTO) {
        viewModelScope.launch {
            flowOf(plan)
                .map {
                    // The counts fall back to 0 when missing, while deadline is passed on
                    // unchanged and may be null.
                    LearnPlanPageData(
                        it.planName ?: "",
                        it.studentName ?: "",
                        it.completedNum ?: 0,
                        it.serviceTotalNum ?: 0,
                        it.deadline
                    )
                }
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    pageData.postValue(it)
                }
        }
    }

    fun completedPlan(learnPlanItem: LearnPlanItem) {
        viewModelScope.launch {
            // Both ids come from the LearnPlanItem built in initPlans: the plan-level learnTypeId
            // and the task's planLearnTaskId.
            val form = CompletedStatusForm(learnPlanItem.learnTypeId, learnPlanItem.id)
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .setCompletedStatus(form)
                .asHttpFlow()
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    // A failed response leaves every list as it is. A success reloads the full
                    // plan rather than patching the one item.
                    if (it.isSuccess) {
                        requestData()
                    }
                }
        }
    }

    private fun initPlans(isDone: Boolean, learnTasks: ArrayList<LearnTaskDTO>?, learnTypeId: String?) {
        viewModelScope.launch {
            flowOf(learnTasks)
                .filterNotNull()
                .map {
                    val result = ArrayList<LearnPlanItem>()
                    it.forEach { dto ->
                        val planDate = parseTime(dto.planDate, "yyyy-MM-dd")?.time ?: 0L
                        val exams = ArrayList<ExamInLearnPlanItem>()
                        // For finished tasks, each exam's flag is true and its status is forced to
                        // 2. For unfinished tasks, the flag is true only when the plan date is
                        // already past, and the status is answerFlag, defaulting to 0.
                        dto.examPapers?.forEach { examDto ->
                            exams.add(ExamInLearnPlanItem(
                                examDto.planLearnTaskExamPaperId ?: "",
                                "测试试题",
                                examDto.examPaperName ?: "",
                                isDone || planDate < currentTime(),
                                if (isDone) 2 else examDto.answerFlag ?: 0,
                                examDto.examPaperId,
                                learnTypeId,
                                examDto.studentExamPaperRelationId,
                            ))
                        }
                        // A task counts as completed only when completeStatus equals 1. Both
                        // following flags are true only in the unfinished list. The label embeds
                        // taskNum, and a suggested duration in minutes becomes milliseconds, so 30
                        // becomes 1,800,000.
                        result.add(
                            LearnPlanItem(
                                dto.planLearnTaskId ?: "",
                                dto.completeStatus == 1,
                                !isDone,
                                !isDone,
                                "第${dto.taskNum ?: ""}天",
                                planDate,
                                (dto.suggestedLearnDuration ?: 0) * 60 * 1000L,
                                dto.taskName ?: "",
                                exams,
                                learnTypeId
                            )
                        )
                    }

                    result
                }
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    // isDone decides which list is replaced. Each call posts a whole new list
                    // instead of merging into the old one.
                    if (isDone) {
                        doneLearnPlans.postValue(it)
                    } else {
                        unDoneLearnPlans.postValue(it)
                    }
                }
        }
    }
}
