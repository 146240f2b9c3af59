/*
 * Shows the outcome of a study-mate match. The match DTO travels as a JSON string extra, is parsed
 * in onCreate and handed to the view model, whose mates list backs a vertical RecyclerView. A
 * result banner switches between a loading state and a success state as the view model's
 * refreshing event fires. Item clicks open a teacher home page, an order page, or an IM chat
 * prefilled with the study type and search requirements.
 */
package com.galtelor.onlinecourse.studymate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityStudyMateMatchSucBinding
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.payment.PlannerOrderActivity
import com.galtelor.onlinecourse.studymate.adpater.StudyMateMatchedAdapterCreator
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDTO
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateMatchSucViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.objFromJsonStr
import com.galtelor.onlinecourse.util.ex.toJsonStr
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager

class StudyMateMatchSucActivity : BaseDataBindingActivity<ActivityStudyMateMatchSucBinding>() {
    companion object {
        private const val MATCH_RESULT = "match_result"

        fun start(
            context: Context,
            studentMatchDTO: StudentMatchDTO?,
        ) {
            val intent = Intent(context, StudyMateMatchSucActivity::class.java)
            // A null DTO leaves the extra as a null string, because the safe call skips
            // serialization.
            intent.putExtra(MATCH_RESULT, studentMatchDTO?.toJsonStr())
            context.startActivity(intent)
        }

        private fun parseArgs(intent: Intent): StudentMatchDTO? {
            return objFromJsonStr(intent.getStringExtra(MATCH_RESULT), StudentMatchDTO::class.java)
        }
    }

    internal val vm: StudyMateMatchSucViewModel by viewModels()

    /**
     * Built lazily on first access in initView. The listeners read vm when clicked, so the chat
     * text uses the current searchParam.
     */
    private val matesAdapter by lazy {
        val creator = StudyMateMatchedAdapterCreator().apply {
            onItemAvatarClickListener = {
                StudyMateTeacherHomeActivity.start(this@StudyMateMatchSucActivity, it.memberId)
            }
            onItemClickListener = {
                PlannerOrderActivity.start(this@StudyMateMatchSucActivity, it.id, false)
            }
            onItemTalkClickListener = {
                val extra =
                    "学习类型  " + it.studyType + "\n" + "辅导要求  " + vm.searchParam?.tutorTypes + "\n" + "其他要求  " + vm.searchParam?.otherRequirements
                IMHelper.getInstance()
                    .goTeacherChat(this@StudyMateMatchSucActivity, extra, it)
            }
        }
        creator.createAdapter(vm.mates, this@StudyMateMatchSucActivity)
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
        initView()
        // The observer is registered before initData, so any refreshing event that initData raises
        // reaches the banner.
        initLive()
        vm.initData(parseArgs(intent))
        // Called unconditionally, so the success state shows and then hides after the delay even
        // when nothing was refreshing.
        refreshDone()
    }

    private fun initLive() {
        vm.refreshing.observeEvent(this) {
            if (it) {
                refreshing()
            } else {
                refreshDone()
            }
        }
    }

    /**
     * Drops the first IM_TEACHER_HEAD.length characters, so a 3-character prefix on "abcxyz"
     * leaves "xyz". An accId shorter than the prefix makes substring throw.
     */
    private fun interceptAccId(accId: String): String {
        return accId.substring(NetFunctionIdUtil.IM_TEACHER_HEAD.length)
    }

    private fun initView() {
        binding?.run {
            ivBack.clickNoRepeat {
                finish()
            }

           llRefresh.clickNoRepeat {
               this@StudyMateMatchSucActivity.vm.refresh()
           }

            // Setting itemAnimator to null turns off item animations when the list is updated.
            rvMates.exVerticalLinearLayoutManager(this@StudyMateMatchSucActivity).exAdapter(matesAdapter).itemAnimator = null

        }
    }

    /**
     * Only this path sets the banner visible. refreshDone changes the icon and text and then hides
     * the banner.
     */
    private fun refreshing() {
        binding?.clResult?.visibility = View.VISIBLE
        binding?.ivSucResult?.setImageResource(R.drawable.icon_loading)
        binding?.tvSucResult?.setText(R.string.smate_matching)
    }

    private fun refreshDone() {
        binding?.ivSucResult?.setImageResource(R.drawable.ic_smate_refresh_suc)
        binding?.tvSucResult?.setText(R.string.smate_matched_suc)
        // The hide runs 2000 ms later through the banner view's own queue and reads binding again
        // at that time.
        binding?.clResult?.postDelayed({
            binding?.clResult?.visibility = View.GONE
        }, 2000)
    }
}
