/*
 * Remembers, per exam paper, the flags needed to report a learning task, and later sends them to
 * the server once the paper is finished. recordPlan must run before completedPlan for the same
 * paperId, because completedPlan only reports what it reads back from the cache.
 */
package com.galtelor.onlinecourse.module_im.learnplan.util

import com.galtelor.onlinecourse.module_im.learnplan.bean.AnswerFlagForm
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ACacheDataUtil
import com.galtelor.onlinecourse.util.ex.appGlobalScope
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.objFromJsonStr
import com.galtelor.onlinecourse.util.ex.toJsonStr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object LearnPlanTaskHelper {

    private const val CACHE_KEY = "PLAN_LEARN_TASK_CACHE_KEY_"
    /**
     * One cache entry per paper, e.g. paperId "p1" gives key "PLAN_LEARN_TASK_CACHE_KEY_p1".
     */
    private fun keyFromPaper(paperId: String) = CACHE_KEY + paperId

    /**
     * 学习记录到缓存
     */
    fun recordPlan(
        learnTypeId: String?,
        planLearnTaskExamPaperId: String?,
        studentExamPaperRelationId: String?,
        paperId: String
    ) {
        ACacheDataUtil.getInstance().saveStringData(
            keyFromPaper(paperId), AnswerFlagForm(
                learnTypeId,
                planLearnTaskExamPaperId,
                studentExamPaperRelationId
            ).toJsonStr()
        )
    }


    /**
     * 学习完成，上报学习记录
     */
    fun completedPlan(paperId: String, relationId: String? = null) {
        // If the stored JSON parses to null, nothing is reported.
        objFromJsonStr(ACacheDataUtil.getInstance().getStringData(keyFromPaper(paperId)),
            AnswerFlagForm::class.java)?.let {
                // Overwrites the cached relation id even with the default null, so calling without
                // relationId sends null.
                it.studentExamPaperRelationId = relationId
                reportCompleted(it)
            }
    }

    private fun reportCompleted(form: AnswerFlagForm) {
        // The response is collected and discarded, so callers get no success or failure signal.
        appGlobalScope.launch {
            APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .setAnswerFlag(form).asHttpFlow()
                .flowOn(Dispatchers.IO)
                .collectLatest {

                }

        }
    }

}
