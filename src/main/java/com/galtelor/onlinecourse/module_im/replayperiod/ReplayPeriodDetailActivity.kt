/*
 * Shows the detail screen for one evaluation. start() puts an evaluation id and an optional
 * student id into the Intent, and onCreate copies them into the view model. It then binds three
 * lists to the view model's list1, list2 and radio collections and asks the view model to load the
 * data. If the evaluation id is empty, the screen shows a toast and closes. Radio items can attach
 * images through an image picker popup.
 */
package com.galtelor.onlinecourse.module_im.replayperiod

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityReplayPeriodDetailBinding
import com.galtelor.onlinecourse.module_im.replayperiod.adapter.ReplayPeriodDetailCellAdapterCreator
import com.galtelor.onlinecourse.module_im.replayperiod.adapter.ReplayPeriodDetailRadioAdapterCreator
import com.galtelor.onlinecourse.module_im.replayperiod.viewmodel.ReplayPeriodDetailViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ImagePickerHelper
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.resColor
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exGridLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.exItemDecoration
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration.GridSpaceItemDecoration
import java.io.File

class ReplayPeriodDetailActivity  : BaseDataBindingActivity<ActivityReplayPeriodDetailBinding>() {

    private val viewModel by viewModels<ReplayPeriodDetailViewModel>()

    companion object {
        private const val EVALUATE_ID = "evaluate_id"
        private const val STUDENT_ID = "student_id"

        fun start(context: Context, evaluateId: String, studentId: String? = null) {
            val intent = Intent(context, ReplayPeriodDetailActivity::class.java)
            intent.putExtra(EVALUATE_ID, evaluateId)
            intent.putExtra(STUDENT_ID, studentId)
            context.startActivity(intent)
        }

        // A missing extra becomes "", so the empty check in onCreate catches both an absent and an
        // empty id.
        private val Intent.evaluateId get() = getStringExtra(EVALUATE_ID) ?: ""
        // This stays nullable, because start() passes null when no student id is given.
        private val Intent.studentId get() = getStringExtra(STUDENT_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resColor(R.color.transparent))
            .init()
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)

        viewModel.studentId = intent.studentId
        viewModel.evaluateId = intent.evaluateId

        // Views and adapters are built before the id check, so they exist even when the screen
        // finishes right away.
        initView()
        initLive()

        // evaluateId comes from the non-null getter, so this check in practice only meets "".
        if (viewModel.evaluateId.isNullOrEmpty()) {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
            return
        }

        // The load is only requested once the id check has passed.
        viewModel.requestEvaluateId()
    }

    /**
     * The adapter is built lazily, on its first use in initView. Both cell adapters come from the
     * same creator but show different view model lists.
     */
    private val cellAdapter1 by lazy {
        ReplayPeriodDetailCellAdapterCreator().createAdapter(viewModel.list1, this)
    }
    private val cellAdapter2 by lazy {
        ReplayPeriodDetailCellAdapterCreator().createAdapter(viewModel.list2, this)
    }
    private val radioAdapter by lazy {
        ReplayPeriodDetailRadioAdapterCreator().apply {
            // Picking an image adds it to (or updates it on) the tapped radio item
            setOnPicAddListener {
                val helper = ImagePickerHelper(this@ReplayPeriodDetailActivity)
                // Here, it is the radio item whose add action was tapped. The picked file, its URL
                // and the isLocal flag go to that item.
                helper.setOnPickListener { file: File, imgUrl: String?, isLocal: Boolean ->
                    it.addOrUpdatePic(file, imgUrl, isLocal)
                }
                helper.showPopView()
            }
        }.createAdapter(viewModel.radio, this)
    }

    /**
     * Converts 10dp to pixels with the system display metrics, for example 30 px at density 3.0.
     * The value is computed when the activity is constructed.
     */
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
    ).toInt()

    private fun initView() {
        // If binding is null, nothing is wired and the lists stay empty.
        binding?.run {
            vm = viewModel

            ivBack.clickNoRepeat {
                finish()
            }

            // Two-column grid with the same pixel spacing between cells in both directions.
            rvList1.exGridLayoutManager(this@ReplayPeriodDetailActivity, 2)
                .exItemDecoration(GridSpaceItemDecoration(spacing, spacing, false))
                .exAdapter(cellAdapter1)
            rvList2.exGridLayoutManager(this@ReplayPeriodDetailActivity, 2)
                .exItemDecoration(GridSpaceItemDecoration(spacing, spacing, false))
                .exAdapter(cellAdapter2)
            rvList3.exVerticalLinearLayoutManager(this@ReplayPeriodDetailActivity)
                .exAdapter(radioAdapter)
        }
    }

    private fun initLive() {

    }

}
