/*
 * Shows one learning plan's tasks in a single RecyclerView whose adapter is swapped among three
 * lazily built adapters: unfinished tasks, finished tasks and an overview list, all backed by
 * lists held in LearnPlanHomeViewModel. Callers start it through an ActivityResultLauncher with a
 * plan id extra. onCreate stores that id in the view model, or shows a toast and finishes when the
 * id is null or empty. Because onResume requests data whenever the id is set, the lists refresh
 * each time the screen comes back into view. Two RadioGroupImitator tab groups choose the adapter:
 * the outer group picks detail or overview, and the inner group picks unfinished or finished
 * within detail.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.module_im.learnplan.adapter.LearnPlanAdapterCreator
import com.galtelor.onlinecourse.module_im.learnplan.adapter.LearnPlanOverviewAdapterCreator
import com.galtelor.onlinecourse.module_im.learnplan.util.LearnPlanTaskHelper
import com.galtelor.onlinecourse.question.report.ExamReportActivity
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.RadioGroupImitator
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.gone
import com.galtelor.onlinecourse.util.ex.visible
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.databinding.ActivityLearnPlanHomeBinding

class LearnPlanHomeActivity : BaseDataBindingActivity<ActivityLearnPlanHomeBinding>() {
    companion object {
        private const val PLAN_ID = "plan_id"
        /**
         * The intent goes through the caller's launcher, so the caller receives this screen's
         * result; the back button sets RESULT_OK before finishing.
         */
        fun start(context: Context, planId: String, launcher: ActivityResultLauncher<Intent>) {
            Intent(context, LearnPlanHomeActivity::class.java).apply {
                putExtra(PLAN_ID, planId)
            }.also {
                launcher.launch(it)
            }
        }

        /**
         * Returns null when the extra is absent, and onCreate treats null and empty the same way.
         */
        fun parseArgs(intent: Intent) = intent.getStringExtra(PLAN_ID)
    }

    private val viewModel: LearnPlanHomeViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resources.getColor(R.color.transparent))
            .init()
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)
        // initView runs before the id is checked, so the views and the unfinished-task adapter are
        // wired even on the path that finishes right away.
        initView()
        initLive()
        val planId = parseArgs(intent)
        if (planId?.isNotEmpty() == true) {
            viewModel.planId = planId
        } else {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null id means onCreate is already finishing, so nothing is requested; otherwise every
        // resume reloads, including returns from the exam and report screens.
        viewModel.planId ?: return
        viewModel.requestData()
    }

    /**
     * The adapters are lazy, so the view model, which viewModels() resolves only after the
     * activity is attached, is first touched from onCreate and not at construction; tapping an
     * overview item opens its detail with that item's dto.
     */
    private val overviewPlansAdapter by lazy {
        LearnPlanOverviewAdapterCreator().apply {
            itemListener = {
                PlanOverviewDetailActivity.start(this@LearnPlanHomeActivity, it.dto)
            }
        }.createAdapter(viewModel.overviewLearnPlans, this)
    }
    /**
     * This adapter is the initial one. Its button records the task's catalog id, task id, relation
     * id and paper id, then opens the exam. An item with no paperId only shows a toast. Toggling
     * the check marks the plan completed through the view model.
     */
    private val unDonePlansAdapter by lazy {
        LearnPlanAdapterCreator().apply {
            onItemBtnListener = {
                if (it != null && !it.paperId.isNullOrEmpty()) {
                    LearnPlanTaskHelper.recordPlan(
                        learnTypeId = it.catelogId,
                        planLearnTaskExamPaperId = it.id,//task_id
                        studentExamPaperRelationId = it.seRelationId,
                        it.paperId
                    )
                    ExamDetailActivity.startNormalFromLNZT(
                        this@LearnPlanHomeActivity, it.paperId,
                        it.catelogId, ""
                    )
                } else {
                    ToastHelper.showToast(this@LearnPlanHomeActivity, "缺少试卷数据")
                }
            }
            onCheckClickListener = {
                viewModel.completedPlan(it)
            }
        }.createAdapter(viewModel.unDoneLearnPlans, this)
    }
    /**
     * Uses the same creator as the unfinished list, but its button opens the exam report for the
     * paper and relation id instead of recording and starting an exam.
     */
    private val donePlansAdapter by lazy {
        LearnPlanAdapterCreator().apply {
            onItemBtnListener = {
                if (it != null && !it.paperId.isNullOrEmpty()) {
                    ExamReportActivity.start(
                        this@LearnPlanHomeActivity,
                        it.paperId,
                        it.seRelationId,
                        it.catelogId
                    )
                } else {
                    ToastHelper.showToast(this@LearnPlanHomeActivity, "缺少试卷数据")
                }
            }
            onCheckClickListener = {
                viewModel.completedPlan(it)
            }
        }.createAdapter(viewModel.doneLearnPlans, this)
    }

    private fun initView() {
        // Every later step dereferences binding with !!, so this early return is the only guard
        // against a null binding.
        binding ?: return
        binding!!.vm = viewModel
        binding!!.ivBack.clickNoRepeat {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding!!.rvLearnPlan.exVerticalLinearLayoutManager(this)
            .exAdapter(unDonePlansAdapter)
            .itemAnimator = null
        // A tab that is selected turns blue and the others turn grey. Choosing detail shows the
        // unfinished and finished tabs and selects index 0, so returning to detail always starts
        // on the unfinished list. Choosing overview hides those tabs.
        radioGroupParentImitator.init(
            arrayOf(binding!!.tvDetail, binding!!.tvOverview),
            { _, itemview, isSelect ->
                val tv = itemview as TextView
                tv.setTextColor(if (isSelect) Color.parseColor("#2d8ff0") else Color.parseColor("#666666"))
                if (isSelect) {
                    when (itemview.id) {
                        binding!!.tvDetail.id -> {
                            binding!!.rvLearnPlan.adapter = unDonePlansAdapter
                            binding!!.tvUndone.visible()
                            binding!!.tvDone.visible()
                            binding!!.vLine.visible()
                            radioGroupImitator.selectIndex(0)
                        }

                        binding!!.tvOverview.id -> {
                            binding!!.rvLearnPlan.adapter = overviewPlansAdapter
                            binding!!.tvUndone.gone()
                            binding!!.tvDone.gone()
                            binding!!.vLine.gone()
                        }
                        else -> {}
                    }
                }
            }
        )
        // The inner group only switches between the unfinished and finished adapters; the overview
        // adapter is set only by the outer group.
        radioGroupImitator.init(
            arrayOf(binding!!.tvUndone, binding!!.tvDone),
            { _, itemview, isSelect ->
                val tv = itemview as TextView
                tv.setTextColor(if (isSelect) Color.parseColor("#2d8ff0") else Color.parseColor("#666666"))
                if (isSelect) {
                    when (itemview.id) {
                        binding!!.tvUndone.id -> {
                            binding!!.rvLearnPlan.adapter = unDonePlansAdapter
                        }

                        binding!!.tvDone.id -> {
                            binding!!.rvLearnPlan.adapter = donePlansAdapter
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    private fun initLive() {}

    /**
     * The lazy delegates are created during construction, so initView can use these two groups
     * even though they are declared below it.
     */
    private val radioGroupImitator by lazy {
        RadioGroupImitator<TextView>()
    }
    private val radioGroupParentImitator by lazy {
        RadioGroupImitator<TextView>()
    }
}
