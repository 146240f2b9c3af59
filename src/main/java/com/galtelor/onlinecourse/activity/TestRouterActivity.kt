/*
 * Screen of buttons, each opening another screen with fixed arguments. The buttons for unit 1 and
 * unit 5 pass the shared launcher, so a result those screens return can appear here as a toast.
 * The back icon closes this screen.
 */
package com.galtelor.onlinecourse.activity

import android.os.Bundle

import com.dylanc.longan.activityresult.registerForStartActivityResult
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.databinding.ActivityTestRouterBinding
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceActivity
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeActivity
import com.galtelor.onlinecourse.question.report.NewQuestionReportActivity
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat

class TestRouterActivity : BaseDataBindingActivity<ActivityTestRouterBinding>() {

    /**
     * Created as a field, so it already exists when a click hands it to a destination. Only
     * RESULT_OK is acted on: its "result" string extra is shown. Any other result code is ignored.
     */
    private val launcher = registerForStartActivityResult {
        if (it.resultCode == RESULT_OK) {
            ToastHelper.showToast(this, it.data?.getStringExtra("result"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up a transparent status bar with dark icons, and lets the layout adjust when the
        // keyboard opens.
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resources.getColor(R.color.transparent))
            .init()
        initView()
    }

    private fun initView(){
        // If binding is null, no click handlers are attached.
        binding?.apply {
            ivBack.clickNoRepeat {
                finish()
            }
            tvUnit1.clickNoRepeat {
                // Passes the launcher, so a returned result is shown as a toast.
                ExamDetailActivity.startForShareAnalysis(launcher,this@TestRouterActivity,"1","484264",true)
            }

            tvUnit2.clickNoRepeat {
                ExamDetailActivity.startNormalFromLNZT(this@TestRouterActivity,"528340809712537641","1","")
            }

            tvUnit3.clickNoRepeat {
                // Uses the same arguments as unit 1 but without the launcher, so any result is not
                // reported here.
                ExamDetailActivity.startForShareAnalysis(this@TestRouterActivity,"1","484264")
            }

            tvUnit4.clickNoRepeat {
                NewQuestionReportActivity.start(this@TestRouterActivity,"1","538124783548764160","720009","107")
            }

            tvUnit5.clickNoRepeat {
                LearnPlanHomeActivity.start(this@TestRouterActivity,"2", this@TestRouterActivity.launcher)
            }

            tvUnit6.clickNoRepeat {
                LearnGuidanceActivity.start(this@TestRouterActivity,"9","1000015")
            }

        }
    }

}
