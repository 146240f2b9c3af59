/*
 * Fetches a replay-period evaluation by evaluateId and turns it into LiveData for a detail screen.
 * requestEvaluateId collects the response flow, posts the replay header, and passes the teacher
 * evaluation to attachData. attachData posts the record to detail and builds three lists. The
 * deadline text, both top cells and list2Visible are mapped from detail, so they refresh on every
 * detail post.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodInfo
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodDetailDTO
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ReplayPeriodDetailViewModel : ViewModel() {


    val header = MutableLiveData<ReplayPeriodInfo>()
    internal val detail = MutableLiveData<ReplayPeriodDetailDTO>()

    val deadLine = detail.map {
        it.run {
            "数据截止到$endTime"
        }
    }

    val topCell1 = detail.map {
        ReplayPeriodDetailCellItem(0, "计划已完成", "${it.planCompleted}次/${it.planTotalNum}次")
    }

    val topCell2 = detail.map {
        ReplayPeriodDetailCellItem(1, "累计答题量", "${it.answerNum}题")
    }

    var list1 = MutableLiveData<ArrayList<ReplayPeriodDetailCellItem>>()

    /**
     * Visible only when serverType is exactly "2"; a null serverType compares false, giving GONE.
     */
    val list2Visible = detail.map {
        "2" == it.serverType
    }.map {
        if (it) View.VISIBLE else View.GONE
    }

    var list2 = MutableLiveData<ArrayList<ReplayPeriodDetailCellItem>>()
    var radio = MutableLiveData<ArrayList<ReplayPeriodDetailRadioItem>>()


    /**
     * Read when requestEvaluateId runs, so assign it before calling.
     */
    var evaluateId: String? = null
    var studentId: String? = null

    fun requestEvaluateId() {
        viewModelScope.launch {
            APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getEvaluateTemplateInfo(evaluateId)
                .asHttpFlow()
                .map { it.data }
                .filterNotNull()
                .collectLatest {
                    it.replayInfo?.let {
                        header.postValue(ReplayPeriodInfo(it))
                    }
                    it.teacherEvaluate?.let {
                        attachData(it)
                    }
                }


        }
    }

    private fun attachData(it: ReplayPeriodDetailDTO) {
        viewModelScope.launch {
            // Copies studentMemberId into memberId before posting, so observers of detail get the
            // filled value.
            it.memberId = it.studentMemberId
            detail.postValue(it)

            // Two fixed summary cells with ids -1 and -2 come before one cell per knowledge point,
            // so three points give five cells; a null pointId becomes 0, and a null name or rate
            // becomes an empty string.
            val list1 = arrayListOf(
                ReplayPeriodDetailCellItem(-1, "测评平均正确率", it.rightRate.toString()),
                ReplayPeriodDetailCellItem(-2, "测评已完成", "${it.evaluationCompleted}次")
            )
            it.knowledgeList?.forEach {
                list1.add(ReplayPeriodDetailCellItem(it.pointId ?: 0, it.pointName ?: "", it.rightRate ?: ""))
            }
            // The qualified this is needed because the local list1 shadows the property.
            this@ReplayPeriodDetailViewModel.list1.postValue(list1)

            val list2 = arrayListOf(
                ReplayPeriodDetailCellItem(0, "课程学习进度", "${it.courseCompleted}节/${it.courseTotalNum}节"),
                ReplayPeriodDetailCellItem(1, "课程学习累计时长", "${it.courseDuration}分钟"),
            )
            this@ReplayPeriodDetailViewModel.list2.postValue(list2)

            val list3 = arrayListOf<ReplayPeriodDetailRadioItem>()
            // Null questions are skipped; a null templateQuestionList still posts an empty list.
            it.templateQuestionList?.filterNotNull()?.forEach {
                list3.add(ReplayPeriodDetailRadioItem(it))
            }
            this@ReplayPeriodDetailViewModel.radio.postValue(list3)


        }
    }


}
