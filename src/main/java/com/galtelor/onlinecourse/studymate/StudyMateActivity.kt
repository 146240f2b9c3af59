/*
 * Shows a study-mate screen whose layout is bound to StudyMateViewModel, with two lists fed from
 * its types and requirements through adapters built by StudyMateTypeItemsAdapterCreator. onCreate
 * styles the status bar, registers the activity with both activity managers, sets up the views,
 * attaches observers, and only then calls requestData. Each GlobalTimer tick is passed on to
 * vm.tick(), and a match event opens StudyMateMatchSucActivity with its payload. The button copies
 * the typed text into the view model before calling handleBtnOnState.
 */
package com.galtelor.onlinecourse.studymate

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityStudyMateBinding
import com.galtelor.onlinecourse.studymate.adpater.StudyMateTypeItemsAdapterCreator
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.GlobalTimer
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exGridLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.exItemDecoration
import com.galtelor.onlinecourse.util.livedata.recyclerview.exLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration.GridSpaceItemDecoration
import com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration.NewFlexboxItemDecoration

class StudyMateActivity : BaseDataBindingActivity<ActivityStudyMateBinding>() {
    private val vm: StudyMateViewModel by viewModels()
    /**
     * Built lazily, on first use in initView, when the view model and activity are ready. Only the
     * types adapter passes true to the creator.
     */
    private val typeAdapter by lazy {
        StudyMateTypeItemsAdapterCreator(true).createAdapter(vm.types,this)
    }
    private val requirementAdapter by lazy {
        StudyMateTypeItemsAdapterCreator().createAdapter(vm.requirements,this)
    }
    companion object {
        /**
         * No extras are put on the intent, so the screen gets all its data from requestData.
         */
        fun start(context: Context) {
            val intent = Intent(context,StudyMateActivity::class.java
            )
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar with dark icons. keyboardEnable lets the layout adjust for the
        // soft keyboard, which the text field needs.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f).statusBarColorInt(resources.getColor(R.color.transparent))
            .init()
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)
        initView()
        initLive()
        vm.requestData()
    }

    private fun initLive(){
        // Ticks are forwarded only while this activity's lifecycle is active, so the view model's
        // countdown logic moves in step with the shared timer.
        GlobalTimer.tickLiveData.observe(this){
            vm.tick()
        }
        // A null payload is skipped, so the match screen opens only with real data.
        vm.matchEvent.observeEvent(this){
            it?.apply {
                StudyMateMatchSucActivity.start(this@StudyMateActivity,it)
            }
        }
    }
    private fun initView() {
        binding?.apply {
            // Sets the binding variable, so the layout reads state straight from the view model.
            this.vm = this@StudyMateActivity.vm
            ivBack.clickNoRepeat {
                finish()
            }
            // Rows wrap and align to the start, so items of any width flow onto new lines. The
            // spacing values are 10dp and 12dp converted with system display metrics and truncated
            // to whole pixels; at density 2.0 they give 20px and 24px. The item animator is
            // removed so changed items redraw without animation.
            rvTypes.exLayoutManager(FlexboxLayoutManager(this@StudyMateActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            })
                .exItemDecoration(NewFlexboxItemDecoration(
                this@StudyMateActivity,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                ))
                .exAdapter(typeAdapter).itemAnimator = null
            // A three-column grid with the same 10dp and 12dp pixel spacing as the types list.
            rvRequirements.exGridLayoutManager(this@StudyMateActivity,3).exItemDecoration(GridSpaceItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
            )).exAdapter(requirementAdapter).itemAnimator = null
            tvBtn.clickNoRepeat {
                // The free text is copied before handleBtnOnState runs, so the view model works
                // with what is currently typed.
                this@StudyMateActivity.vm.otherRequirementParam = etStudyContent.text.toString()
                this@StudyMateActivity.vm.handleBtnOnState()
            }
        }
    }
}
