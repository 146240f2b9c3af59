/*
 * Shows one learning-plan overview on a detail screen. `start` serializes the `PlanOverviewDTO` to
 * JSON and puts it in the Intent. `onCreate` parses it back and hands it to the view model. The
 * view model then supplies the creation-time label and the rich-text content. The DTO must be set
 * before `initView` and `initRichText` run, because both read properties derived from it.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityPlanOverviewDetailBinding
import com.galtelor.onlinecourse.module_im.learnplan.bean.PlanOverviewDTO
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ScaleUtils
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.objFromJsonStr
import com.galtelor.onlinecourse.util.ex.toJsonStr

/**
 * 学习计划总览详情
 */
class PlanOverviewDetailActivity :
    BaseDataBindingActivity<ActivityPlanOverviewDetailBinding>() {

    private val viewModel by viewModels<PlanOverviewDetailViewModel>()

    companion object {

        private const val PLAN_OVERVIEW = "plan_overview"

        // The DTO travels as a JSON string under `PLAN_OVERVIEW`, so the opened screen rebuilds
        // its own object from that string instead of sharing the caller's instance.
        fun start(context: Context, planOverviewDTO: PlanOverviewDTO?) {
            with(Intent(context, PlanOverviewDetailActivity::class.java)) {
                putExtra(PLAN_OVERVIEW, planOverviewDTO.toJsonStr())
                context.startActivity(this)
            }
        }

        // Reads back the JSON written by `start`. If the result is null, the view model serves
        // null content, and the time label ends in the text "null".
        private fun planOverview(intent: Intent):PlanOverviewDTO? {
            val json = intent.getStringExtra(PLAN_OVERVIEW)
            return objFromJsonStr(json, PlanOverviewDTO::class.java)
        }
    }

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
        // This must come before `initView` and `initRichText`, because both read view-model
        // properties that are computed from this DTO.
        viewModel.planOverviewDTO = planOverview(intent)
        initView()
        initRichText()
    }

    private fun initView(){
        binding?.apply {
            ivBack.apply {
                clickNoRepeat {
                    finish()
                }
            }
            tvCreateTime.text = viewModel.createTimeShow
        }
    }

    private fun initRichText(){
       // Missing content becomes an empty string, so `loadData` always receives a non-null value.
       val content = viewModel.overviewContent ?: ""
        binding?.apply {
            webWrapper.apply {
                // Converts 14 dp to pixels for the current screen density before any content is
                // loaded.
                setTextSize(ScaleUtils.dip2px(this@PlanOverviewDetailActivity, 14f))
                loadData(content)
            }
        }
    }

}
